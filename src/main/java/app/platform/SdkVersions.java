/*
 * Each check compares the running SDK_INT with a release constant using >=, so it also holds on
 * every later release.
 */
package app.platform;

import android.os.Build;

/** Whether the device runs a given Android release or a later one. */
public final class SdkVersions {
    private SdkVersions() {
    }

    /**
     * Example: on API 28, the KitKat, Lollipop, Nougat (24) and Oreo (26) checks return true,
     * while isAtLeastQ (29) and isAtLeastR (30) return false.
     */
    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isAtLeastKitKatWatch() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
