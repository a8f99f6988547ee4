package com.google.android.gms.games.internal.v2.appshortcuts;

import android.content.Context;

/**
 * Stand-in for Play Games' app shortcut manager. Publishing the Play Games shortcuts belongs to
 * Play services, which is not rebuilt: a() publishes none.
 */
public final class e_2 {
    private e_2() {
    }

    public static e_2 b(Context context) {
        return new e_2();
    }

    public void a() {
    }
}
