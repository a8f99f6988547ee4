/*
 * Tests that InstantAppDetector keeps its answer per application context. Once the instant flag
 * has been seen, clearing it in the package manager does not change the answer for new wrappers of
 * the same application. A context that is its own application context gets a fresh answer, which
 * is false.
 */
package app.packages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.pm.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class InstantAppDetectorTest {
    @Test
    public void flagIsCachedPerApplicationContext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.applicationInfo.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        shadowOf(app.getPackageManager()).installPackage(info);
        assertTrue(InstantAppDetector.isInstantApp(new ContextWrapper(app)));
        // Each new ContextWrapper still returns app from getApplicationContext, so true here shows
        // the earlier answer is reused rather than read again.
        info.applicationInfo.privateFlags = 0;
        shadowOf(app.getPackageManager()).installPackage(info);
        assertTrue(InstantAppDetector.isInstantApp(new ContextWrapper(app)));
        assertFalse(InstantAppDetector.isInstantApp(new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        }));
    }
}
