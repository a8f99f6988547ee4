/*
 * Loads a package's info with metadata and reads one integer metadata entry. If the package, its
 * application info or its metadata bundle is missing, the result is -1.
 */
package app.platform;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.unity3d.player.UnityPlayerActivity;

import app.packages.PackageInfos;

public class PackageUtils {

    public static int getMetaDataInt(Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo(context, packageName);
        // Any null link in the chain collapses to null, so an unknown package and one without
        // metadata look the same.
        BaseBundle metaData = (packageInfo == null || packageInfo.applicationInfo == null || packageInfo.applicationInfo.metaData == null)
                ? null : packageInfo.applicationInfo.metaData;
        // -1 is also the default for an absent key, so a stored -1 cannot be told apart from a
        // missing entry.
        return metaData != null ? metaData.getInt(UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D0039373532392438"), -1) : -1;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // GET_META_DATA fills applicationInfo.metaData; an unknown package yields null instead
            // of an exception.
            return PackageInfos.forContext(context).getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isDisabled() {
        return false;
    }
}
