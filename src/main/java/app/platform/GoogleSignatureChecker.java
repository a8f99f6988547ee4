/*
 * Checks that one fixed package belongs to a given uid, then loads that package's info with
 * signatures and returns the result of h_2.a(ctx).b on it. The ownership check runs first, so
 * signatures are only loaded for a package owned by the uid. A missing package returns false.
 */
package app.platform;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import app.packages.PackageInfos;

public final class GoogleSignatureChecker {

    /**
     * Returns true if the package is allowed for the uid and its signature is verified.
     */
    public static boolean isGoogleSignedPackage(Context ctx, int uid) {
        // Decoded at runtime; the same value feeds both the ownership check and the package
        // lookup.
        String packageName = UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D");

        if (!isPackageAllowedForUid(ctx, uid, packageName)) {
            return false;
        }

        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi;
        try {
            // GET_SIGNATURES makes the returned PackageInfo carry the signing certificates.
            pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            String tag = UnityPlayerActivity.a("14392F002C212029274B3D");
            // Logs only when DEBUG is enabled for the tag; a missing package counts as a failed
            // check, not an error.
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag,
                        UnityPlayerActivity.a("1131283D28342C6F234F21332024226B35283D6E3B6E48263C23613724392E3F2C6F3E422E2B673235392020302C3C6E5E2E312C20372E7A69372C292F5B23262E2F376B2226732F2E225D2A"));
            }
            return false;
        }

        return com.google.android.gms.common.h_2.a(ctx).b(pi);
    }

    /**
     * Returns true if the package is allowed for the uid.
     */
    public static boolean isPackageAllowedForUid(Context context, int uid, String packageName) {
        // Ownership comes from isPackageOwnedByUid on the object PackageInfos.forContext returns
        // for this context.
        return PackageInfos.forContext(context).isPackageOwnedByUid(uid, packageName);
    }

}
