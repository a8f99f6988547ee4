/*
 * Decides once per instance, and caches, whether two manifest meta-data checks both hold. First,
 * an application-level string must start with a fixed prefix. Only then is a named activity's
 * meta-data read, and its string must equal a fixed value. Failed lookups and missing bundles or
 * keys count as not set. DEFAULT is a shared instance, so its answer is worked out on first use
 * and reused for any later activity.
 */
package app.games.internal;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import app.packages.PackageInfos;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Objects;

/** Reads a flag from the app's manifest meta-data and caches it. */
final class ManifestChecker {
  static final ManifestChecker DEFAULT = new ManifestChecker();
  private boolean cachedResult;
  private boolean checked;

  /** Returns whether the application and activity meta-data set the flag; computed only once. */
  boolean isManifestFlagSet(Activity activity) {
    // Once checked is set, later calls return cachedResult even if a different activity is passed.
    if (!checked) {
      boolean enabled = false;
      String packageName = activity.getPackageName();
      ApplicationInfo applicationInfo = null;
      try {
        applicationInfo =
            PackageInfos.forContext(activity).getApplicationInfo(packageName, PackageManager.GET_META_DATA);
      } catch (PackageManager.NameNotFoundException e) {
        // A missing package is treated as having no meta-data.
      }

      if (applicationInfo != null) {
        BaseBundle bundle = applicationInfo.metaData;
        if (bundle != null) {
          // getString with a default returns that default when the key is missing or holds a
          // non-string value, so startsWith needs no null check.
          String metaValue =
              bundle.getString(UnityPlayerActivity.a("223F26782C23202C294F2237346F2525242C322561094F22370622242220202730610B40283B2924062E243A3A2621"), "");

          if (metaValue.startsWith(UnityPlayerActivity.a("747E"))) {
            ComponentName component =
                new ComponentName(
                    activity,
                        UnityPlayerActivity.a("223F26782C23202C294F2237346F2525242C322561094F22370622242220202730"));
            ActivityInfo activityInfo = null;

            try {
              activityInfo =
                  activity
                      .getPackageManager()
                      .getActivityInfo(component, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
              // A missing activity is treated as having no meta-data.
            }

            if (activityInfo != null) {
              BaseBundle metaData = activityInfo.metaData;
              if (metaData != null) {
                String activityMetaValue =
                    metaData.getString(UnityPlayerActivity.a("203E2F24263A2D612F5E3F7C2B28321438283E2C"), "");
                // A missing key, a non-string value or any other string leaves enabled false.
                enabled = Objects.equals(activityMetaValue, UnityPlayerActivity.a("143E3933283F"));
              }
            }
          }
        }
      }

      // Both fields are set even when a lookup failed, so a failure is cached as false and never
      // retried.
      cachedResult = enabled;
      checked = true;
    }
    return this.cachedResult;
  }
}
