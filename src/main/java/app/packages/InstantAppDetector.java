/*
 * Decides whether the app runs as an instant app and caches the answer in two static fields, keyed
 * by the application context it was computed for. On Oreo and later it asks PackageManager; on
 * older releases it tries to load a class and treats success as true. The method is synchronized,
 * so the context and the flag are always read and written together.
 */
package app.packages;

import android.content.Context;

import com.unity3d.player.UnityPlayerActivity;

import app.platform.SdkVersions;

public class InstantAppDetector {
    public static synchronized boolean isInstantApp(Context origContext) {
        Context context = origContext.getApplicationContext();

        // Recomputes when nothing is cached yet or the caller's application context differs from
        // the cached one, compared by identity.
        if ((cachedAppContext == null || cachedInstantFlag == null || cachedAppContext != context)) {
            cachedInstantFlag = null;
            if (SdkVersions.isAtLeastOreo()) {
                // PackageManager.isInstantApp only exists from API 26, hence the version gate.
                cachedInstantFlag = context.getPackageManager().isInstantApp();
            } else {
                try {
                    // The caller's class loader is used rather than the application context's;
                    // ClassNotFoundException means false.
                    origContext.getClassLoader()
                            .loadClass(UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D20213D5A2E3C3320203B2567203C3F2B5C393B342E22651F27203D2E205A0E223732023E383D3A242A"));
                    cachedInstantFlag = true;
                } catch (ClassNotFoundException ignored) {
                    cachedInstantFlag = false;
                }
            }

            /* Cache the Context the flag was computed for */
            cachedAppContext = context;
        }

        // Unboxing is safe because every path through the block above sets the flag before
        // reaching here.
        return cachedInstantFlag;
    }

    private static Context cachedAppContext;
    private static Boolean cachedInstantFlag;
}
