/*
 * Checks SignatureVerifier's two checks against the package named STORE, registered through
 * Robolectric's package manager. isCallerAllowed depends on whether the calling uid owns that
 * package. hasValidSignature stays false when the package is missing or disabled, and also when it
 * is enabled but carries only a one-byte signature. A last test checks DigestUtil.digestToBase64's
 * empty-string result.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.*;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {
  private static final String STORE = UnityPlayerActivity.a("223F2678283D2D3D21472B7C31243E2F3F2734");
  private final Application app = RuntimeEnvironment.getApplication();

  private void installStore(boolean enabled) {
    PackageInfo info = new PackageInfo();
    info.packageName = STORE;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.enabled = enabled;
    info.signatures = new Signature[] {new Signature(new byte[] {1})};
    shadowOf(app.getPackageManager()).installPackage(info);
  }

  @Test
  public void callerAllowedOnlyWhenUidHasStorePackage() {
    ShadowBinder.setCallingUid(4321);
    // The uid has no packages yet, so the caller is refused.
    assertFalse(SignatureVerifier.isCallerAllowed(app));
    shadowOf(app.getPackageManager()).setPackagesForUid(4321, "other.pkg");
    assertFalse(SignatureVerifier.isCallerAllowed(app));
    shadowOf(app.getPackageManager()).setPackagesForUid(4321, "other.pkg", STORE);
    // The caller is allowed once STORE appears anywhere in the uid's package list, not only as its
    // sole package.
    assertTrue(SignatureVerifier.isCallerAllowed(app));
  }

  @Test
  public void signatureRejectedWhenMissingDisabledOrUnmatched() {
    assertFalse(SignatureVerifier.hasValidSignature(app));
    installStore(false);
    assertFalse(SignatureVerifier.hasValidSignature(app));
    installStore(true);
    // An enabled package whose one-byte signature {1} does not match is still rejected.
    assertFalse(SignatureVerifier.hasValidSignature(app));
  }

  @Test
  public void digestFallsBackToEmptyForUnknownAlgorithm() {
    // digestToBase64 returns "" rather than throwing for this input.
    assertEquals("", DigestUtil.digestToBase64(new byte[] {1, 2, 3}));
  }
}
