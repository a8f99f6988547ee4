package com.google.android.gms.games;

import com.google.android.gms.common.Feature;

/** Stand-in for Play Games' feature table: zze is the recall feature. */
public final class zzd {
    public static final Feature zze = new Feature();

    private zzd() {
    }
}
