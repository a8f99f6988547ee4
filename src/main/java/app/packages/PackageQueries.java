/*
 * Wraps the PackageManager and permission checks of one Context to look up application info,
 * package info and labels, and to test whether a package belongs to a uid. Lookups of unknown
 * packages throw NameNotFoundException to the caller, while the ownership test reports a plain
 * boolean.
 */
package app.packages;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;
import com.unity3d.player.UnityPlayerActivity;

import app.platform.SdkVersions;

public class PackageQueries {
    /**
     * Held for the instance's lifetime; protected so subclasses query through the same context.
     */
    protected final Context context;

    public PackageQueries(Context context) {
        this.context = context;
    }

    public int checkPermission(String permission) {
        // Yields PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling process,
        // or for this process when no IPC is in progress.
        return context.checkCallingOrSelfPermission(permission);
    }

    @ResultIgnorabilityUnspecified
    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Loads ApplicationInfo with flags 0 and then asks for its label; an unknown package throws
     * before the label lookup.
     */
    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        return context
                .getPackageManager()
                .getApplicationLabel(
                        context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @ResultIgnorabilityUnspecified
    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Checks whether the given package name belongs to the given uid.
     */
    public final boolean isPackageOwnedByUid(int uid, String packageName) {
        // From KitKat on, AppOpsManager.checkPackage throws SecurityException when the package is
        // not owned by the uid, and that exception is mapped to false.
        if (SdkVersions.isAtLeastKitKat()) {
            try {
                AppOpsManager manager = (AppOpsManager) context.getSystemService(UnityPlayerActivity.a("20203B393920"));
                // A missing system service becomes a NullPointerException, which the catch below
                // does not handle, so it reaches the caller.
                if (manager == null) {
                    throw new NullPointerException(UnityPlayerActivity.a("223F25222C2B3D61294B3B013E32242E3B1A363B39274D2A7A042E3E3F333127670E1E7E101D17120F18131B05000C0B076F3B34613E3E3A25"));
                }
                manager.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // Before KitKat, the uid's package list is scanned instead; a null name, or a uid with
            // no packages, gives false.
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageName == null || packageNames == null) {
                return false;
            }

            // Exact string match; for example, packages {"a.b", "c.d"} with name "c.d" return true
            // on the second element.
            for (int i = 0; i < packageNames.length; i++) {
                if (packageName.equals(packageNames[i])) {
                    return true;
                }
            }

            return false;
        }
    }
}
