/*
 * Answers device-type questions by querying PackageManager system features, gated by SDK level.
 * Each answer is stored in its own static Boolean, so later calls skip the lookup. The caches are
 * not synchronized, so concurrent first calls may each compute the value. isRestrictedDevice
 * combines two cached answers with further version checks.
 */
package app.platform;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.unity3d.player.UnityPlayerActivity;

public final class PlatformFeatures {
    /**
     * Each field stays null until its first query, then keeps the computed answer for the life of
     * the process.
     */
    private static Boolean cachedPrivileged;
    private static Boolean cachedTv;
    private static Boolean cachedWatch;
    private static Boolean cachedLeanback;

    public static boolean hasTvFeature(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Before Oreo the feature query is skipped, and false is cached.
        if (cachedTv == null) {
            cachedTv = SdkVersions.isAtLeastOreo() && packageManager.hasSystemFeature(UnityPlayerActivity.a("203E2F24263A2D61264F3D363020222E783D2A392A604F3A26282C3F3F3F3F36"));
        }

        return cachedTv;
    }

    /**
     * Gives the same answer as hasLeanbackFeature and shares its cache.
     */
    public static boolean isLeanbackDevice(Context context) {
        return hasLeanbackFeature(context);
    }

    public static boolean isDebugBuild() {
        // Compares the build type with a decoded constant; no cache is needed since Build.TYPE is
        // a static field.
        return UnityPlayerActivity.a("34232E24").equals(Build.TYPE);
    }

    public static boolean hasAutomotiveFeature(Context context) {
        // Delegates to hasPrivilegedFeature, so both read cachedPrivileged.
        return hasPrivilegedFeature(context.getPackageManager());
    }

    public static boolean isRestrictedDevice(Context context) {
        // True when the first check holds below Nougat, or the leanback check holds below Oreo or
        // on R and later; for example, a leanback device gives false on API 27 and true on API 30.
        return hasAutomotiveFeature(context) && !SdkVersions.isAtLeastNougat()
                || hasLeanbackFeature(context) && (!SdkVersions.isAtLeastOreo() || SdkVersions.isAtLeastR());
    }

    public static boolean hasLeanbackFeature(Context context) {
        if (cachedLeanback == null) {
            // The Lollipop gate caches false on older releases without asking PackageManager.
            cachedLeanback = SdkVersions.isAtLeastLollipop() && context.getPackageManager().hasSystemFeature(UnityPlayerActivity.a("223E6531263C2E232B"));
        }

        return cachedLeanback;
    }

    public static boolean hasWatchFeature(Context context) {
        if (cachedWatch == null) {
            // True if either of two features is present; the second query runs only when the first
            // is absent.
            cachedWatch = context.getPackageManager().hasSystemFeature(UnityPlayerActivity.a("203E2F24263A2D61264F3D363020222E783D2A392A60472026"))
                    || context.getPackageManager()
                    .hasSystemFeature(UnityPlayerActivity.a("203E2F24263A2D61264F3D363020222E783D2A392A604B22302225342E32"));
        }
        return cachedWatch;
    }

    public static boolean hasPrivilegedFeature(PackageManager packageManager) {
        if (cachedPrivileged == null) {
            // Gated on the KitKat watch release before the feature is queried.
            cachedPrivileged = SdkVersions.isAtLeastKitKatWatch() && packageManager.hasSystemFeature(UnityPlayerActivity.a("203E2F24263A2D61264F3D363020222E783D2A392A60592E262429"));
        }

        return cachedPrivileged;
    }

}
