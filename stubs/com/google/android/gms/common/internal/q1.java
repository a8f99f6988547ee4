package com.google.android.gms.common.internal;

import android.content.ServiceConnection;

/** Stand-in for Play services' own connection type, which the binder does not track. */
public interface q1 extends ServiceConnection {
}
