package com.google.android.gms.common.internal;

import com.google.android.gms.tasks.Task;

/** Stand-in for Play services' revoke client interface. */
public interface w_2 {
    Task<Void> b(u_2 request);
}
