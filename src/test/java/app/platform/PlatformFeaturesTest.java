/*
 * Tests PlatformFeatures' cached system-feature checks and its build-type check, using Robolectric
 * to set features and Build.TYPE.
 */
package app.platform;

import static com.unity3d.player.UnityPlayerActivity.a;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Build;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlatformFeaturesTest {
    /**
     * Runs before and after every test to null the four static caches, so a value cached in one
     * test cannot leak into another.
     */
    @Before
    @After
    public void clearCache() {
        for (String field : new String[] {"cachedPrivileged", "cachedTv", "cachedWatch", "cachedLeanback"}) {
            ReflectionHelpers.setStaticField(PlatformFeatures.class, field, null);
        }
    }

    @Test
    public void featuresAreQueriedOnceThenCached() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        String leanback = a("223E6531263C2E232B");
        pm.setSystemFeature(leanback, true);
        pm.setSystemFeature(a("203E2F24263A2D61264F3D363020222E783D2A392A604B22302225342E32"), true);
        pm.setSystemFeature(a("203E2F24263A2D61264F3D363020222E783D2A392A60592E262429"), true);
        assertTrue(PlatformFeatures.hasWatchFeature(app));
        assertTrue(PlatformFeatures.hasAutomotiveFeature(app));
        // Leanback alone does not make hasTvFeature true, even though leanback is set.
        assertFalse(PlatformFeatures.hasTvFeature(app));
        assertTrue(PlatformFeatures.isRestrictedDevice(app));
        // The feature is turned off, yet isLeanbackDevice still answers true, so a value read by
        // an earlier call is reused rather than queried again.
        pm.setSystemFeature(leanback, false);
        assertTrue(PlatformFeatures.isLeanbackDevice(app));
    }

    @Test
    public void debugBuildFollowsTheBuildType() {
        String type = Build.TYPE;
        assertFalse(PlatformFeatures.isDebugBuild());
        ReflectionHelpers.setStaticField(Build.class, "TYPE", a("34232E24"));
        try {
            assertTrue(PlatformFeatures.isDebugBuild());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "TYPE", type);
        }
    }
}
