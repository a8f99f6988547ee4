package com.google.android.gms.common;

/** Stand-in for Play services' version holder. */
public final class g_2 {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    private g_2() {
    }
}
