/*
 * Tests ManifestChecker.isManifestFlagSet against two meta-data strings set through Robolectric's
 * package manager: one on the application and one on an activity entry. The flag is expected when
 * the application value is PREFIX followed by text, such as PREFIX plus "1", and the activity
 * value is exactly ON. A checker keeps the answer it first gave.
 */
package app.games.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManifestCheckerTest {
    private static final String PREFIX = UnityPlayerActivity.a("747E"), ON = UnityPlayerActivity.a("143E3933283F");
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    private static Bundle meta(String key, String value) {
        Bundle b = new Bundle();
        b.putString(UnityPlayerActivity.a(key), value);
        return b;
    }

    /**
     * A null appValue removes all application meta-data. A null activityValue leaves any activity
     * entry added by an earlier call in place.
     */
    private boolean check(ManifestChecker checker, String appValue, String activityValue) {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = appValue == null ? null
                : meta("223F26782C23202C294F2237346F2525242C322561094F22370622242220202730610B40283B2924062E243A3A2621", appValue);
        if (activityValue != null) {
            ActivityInfo ai = new ActivityInfo();
            ai.packageName = activity.getPackageName();
            ai.name = UnityPlayerActivity.a("223F26782C23202C294F2237346F2525242C322561094F22370622242220202730");
            ai.metaData = meta("203E2F24263A2D612F5E3F7C2B28321438283E2C", activityValue);
            shadowOf(activity.getPackageManager()).addOrUpdateActivity(ai);
        }
        return checker.isManifestFlagSet(activity);
    }

    @Test
    public void flagNeedsBothMetaDataValuesAndIsCached() {
        ManifestChecker checker = new ManifestChecker();
        assertTrue(check(checker, PREFIX + "1", ON));
        // Both values are gone now, yet the same checker still answers true, so its first result
        // is reused. A new checker with only the activity value answers false.
        assertTrue(check(checker, null, null));
        assertFalse(check(new ManifestChecker(), null, ON));
    }

    @Test
    public void anyMissingOrOtherValueGivesFalse() {
        assertFalse(check(new ManifestChecker(), PREFIX, null));
        // PREFIX must lead the application value, and ON must match exactly: a trailing x is
        // enough to give false.
        assertFalse(check(new ManifestChecker(), "1" + PREFIX, ON));
        assertFalse(check(new ManifestChecker(), PREFIX, ON + "x"));
        ManifestChecker cachedFalse = new ManifestChecker();
        assertFalse(check(cachedFalse, null, ON));
        assertFalse(check(cachedFalse, PREFIX, ON));
    }
}
