package com.google.android.gms.common.api.internal;

import android.os.Bundle;

/** Stand-in for Play services' connection callback: told when a client's service is bound. */
public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);
}
