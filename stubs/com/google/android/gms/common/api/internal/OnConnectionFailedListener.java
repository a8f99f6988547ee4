package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' listener told when a client's service cannot be bound. */
public interface OnConnectionFailedListener {
    void onConnectionFailed(Status status);
}
