package com.google.android.gms.games.internal;

/** Stand-in for Play Games' games options, built by w_2. */
public final class x_2 {
    final boolean a;
    final boolean b;
    final boolean c;

    x_2(boolean a, boolean b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static w_2 d() {
        return new w_2();
    }
}
