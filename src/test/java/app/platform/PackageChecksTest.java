/*
 * Exercises package helpers against Robolectric's package manager. PackageUtils reads an int from
 * meta-data, GoogleSignatureChecker decides by uid and package, and PackageQueries answers
 * package, label, permission and uid-ownership questions. Each installed package gets its name
 * plus "!" as its label and one meta-data int of 7 under a chosen key.
 */
package app.platform;

import static com.unity3d.player.UnityPlayerActivity.a;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.*;
import android.content.pm.*;
import android.os.Build;
import android.os.Bundle;
import app.packages.PackageQueries;
import android.util.Log;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** PackageUtils, PackageQueries' uid ownership and GoogleSignatureChecker. */
@RunWith(RobolectricTestRunner.class)
public class PackageChecksTest {
    final Context base = RuntimeEnvironment.getApplication();
    /**
     * The wrapper answers one system-service name, given through UnityPlayerActivity.a, with the
     * base context's AppOpsManager and passes every other name on. The ownership test uses base
     * without this wrapper.
     */
    final Context app = new ContextWrapper(base) {
        @Override
        public Object getSystemService(String name) {
            return name.equals(a("20203B393920")) ? base.getSystemService(AppOpsManager.class) : super.getSystemService(name);
        }
    };

    void install(String pkg, String key) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.nonLocalizedLabel = pkg + "!";
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt(key, 7);
        shadowOf(base.getPackageManager()).installPackage(info);
    }

    @Test
    public void readsMetaDataIntElseMinusOne() {
        // Only the package whose meta-data key matches gives 7. A package with another key, one
        // without meta-data, or one not installed all give -1.
        install("p.v", a("223F26782E3C2628224B6133292522243F2D7D2E223D0039373532392438"));
        install("p.other", "other");
        PackageInfo bare = new PackageInfo();
        bare.packageName = "p.bare";
        shadowOf(base.getPackageManager()).installPackage(bare);
        assertEquals(7, PackageUtils.getMetaDataInt(app, "p.v"));
        assertEquals(-1, PackageUtils.getMetaDataInt(app, "p.missing"));
        assertEquals(-1, PackageUtils.getMetaDataInt(app, "p.other"));
        assertEquals(-1, PackageUtils.getMetaDataInt(app, "p.bare"));
    }

    @Test
    public void packageOwnershipFollowsItsUid() {
        // A package counts as allowed only when the uid holds it. The wrong uid, or a package the
        // uid does not hold, is refused.
        shadowOf(base.getPackageManager()).setPackagesForUid(4242, "p.own");
        assertTrue(GoogleSignatureChecker.isPackageAllowedForUid(app, 4242, "p.own"));
        assertFalse(GoogleSignatureChecker.isPackageAllowedForUid(app, 4243, "p.own"));
        assertFalse(GoogleSignatureChecker.isPackageAllowedForUid(app, 4242, "p.missing"));
    }

    @Test
    public void signatureCheckTriesUidThenPackageThenVerifier() {
        // Uid 4243 holds no package, and the check fails without logging under tag. Uid 4242 holds
        // pkg before pkg is installed, and the check logs once. After pkg is installed with
        // unrelated meta-data, the check still fails and logs nothing more.
        String pkg = a("223F26782E3C2628224B6133292522243F2D7D2E223D"), tag = a("14392F002C212029274B3D");
        shadowOf(base.getPackageManager()).setPackagesForUid(4242, pkg);
        // Makes Log.isLoggable report true for DEBUG under tag, so the log counts below reflect
        // what the checker writes.
        ShadowLog.setLoggable(tag, Log.DEBUG);
        assertFalse(GoogleSignatureChecker.isGoogleSignedPackage(app, 4243));
        assertTrue(ShadowLog.getLogsForTag(tag).isEmpty());
        assertFalse(GoogleSignatureChecker.isGoogleSignedPackage(app, 4242));
        assertEquals(1, ShadowLog.getLogsForTag(tag).size());
        install(pkg, "other");
        shadowOf(base.getPackageManager()).setPackagesForUid(4242, pkg);
        assertFalse(GoogleSignatureChecker.isGoogleSignedPackage(app, 4242));
        assertEquals(1, ShadowLog.getLogsForTag(tag).size());
    }

    @Test
    public void queriesAnswerForInstalledPackagesAndGrantedPermissions() throws Exception {
        install("p.q", "k");
        PackageQueries queries = new PackageQueries(app);
        assertEquals("p.q", queries.getPackageInfo("p.q", 0).packageName);
        assertEquals("p.q!", queries.getApplicationInfo("p.q", 0).nonLocalizedLabel);
        assertEquals("p.q!", queries.getAppLabel("p.q").toString());
        assertThrows(PackageManager.NameNotFoundException.class, () -> queries.getAppLabel("p.missing"));
        // The permission reads as denied until it is granted to the application through
        // Robolectric, so checkPermission follows the application's own grants.
        assertEquals(PackageManager.PERMISSION_DENIED, queries.checkPermission("p.PERM"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("p.PERM");
        assertEquals(PackageManager.PERMISSION_GRANTED, queries.checkPermission("p.PERM"));
    }

    @Test
    public void ownershipUsesTheNamedServiceOrScansUidPackagesBeforeKitKat() {
        shadowOf(base.getPackageManager()).setPackagesForUid(4242, "p.own");
        // base lacks the wrapper's service mapping, so at the current SDK the ownership check
        // throws NullPointerException. With SDK_INT forced to 18, the same call answers by
        // scanning the uid's packages instead. The other uid, the other package and a null package
        // all give false there.
        PackageQueries queries = new PackageQueries(base);
        assertThrows(NullPointerException.class, () -> queries.isPackageOwnedByUid(4242, "p.own"));
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
        try {
            assertTrue(queries.isPackageOwnedByUid(4242, "p.own"));
            assertFalse(queries.isPackageOwnedByUid(4242, "p.x") || queries.isPackageOwnedByUid(4243, "p.own")
                    || queries.isPackageOwnedByUid(4242, null));
        } finally {
            // The real SDK_INT is restored in finally, so a failed assertion cannot leave later
            // tests running at 18.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
