package com.google.android.gms.common.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;

/** Stand-in for Play services' auth client options: b() gives the extra arguments. */
public final class x_2 implements Api.ApiOptions {
    private final Bundle extras;

    public x_2(Bundle extras) {
        this.extras = extras;
    }

    public Bundle b() {
        return new Bundle(extras);
    }
}
