package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

/** Stand-in for Play services' feature table of the auth service. */
public final class f_2 {
    public static final Feature[] a = {new Feature()};
    public static final Feature[] b = a;

    private f_2() {
    }
}
