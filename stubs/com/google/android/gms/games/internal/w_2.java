package com.google.android.gms.games.internal;

/** Stand-in for the builder of Play Games' games options. */
public final class w_2 {
    private boolean a;
    private boolean b;
    private boolean c;

    public w_2 a(boolean value) {
        a = value;
        return this;
    }

    public w_2 b(boolean value) {
        b = value;
        return this;
    }

    public w_2 c(boolean value) {
        c = value;
        return this;
    }

    public x_2 d() {
        return new x_2(a, b, c);
    }
}
