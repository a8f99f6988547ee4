package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/** Stand-in for Play services' RemoteCall: runs on a connected client and completes the source. */
public interface RemoteCall<A, R> {
    void accept(A client, R source) throws RemoteException;
}
