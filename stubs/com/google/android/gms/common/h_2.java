package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Stand-in for Play services' signature verifier. The signing keys of the real sign-in service are
 * not rebuilt here, so it trusts no certificate.
 */
public final class h_2 {
    private h_2() {
    }

    public static h_2 a(Context context) {
        return new h_2();
    }

    public boolean b(PackageInfo packageInfo) {
        return false;
    }
}
