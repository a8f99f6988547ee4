package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' GoogleApiClient: only its callback types are used.
 */
public abstract class GoogleApiClient {
    public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {
    }
}
