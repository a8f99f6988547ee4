package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' TaskExecutors: MAIN_THREAD posts each runnable to the main Looper.
 */
public final class TaskExecutors {
    public static final Executor MAIN_THREAD =
            runnable -> new Handler(Looper.getMainLooper()).post(runnable);

    private TaskExecutors() {
    }
}
