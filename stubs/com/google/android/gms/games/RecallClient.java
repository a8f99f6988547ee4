package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

/** Stand-in for Play Games' RecallClient. */
public interface RecallClient {
    Task<RecallAccess> requestRecallAccess();
}
