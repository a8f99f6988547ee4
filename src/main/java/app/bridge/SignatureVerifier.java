/*
 * Checks one fixed package. isCallerAllowed tests whether the current binder caller's uid maps to
 * that package. hasValidSignature requires the package to be installed and enabled, and one of its
 * signatures to hash through DigestUtil to an expected digest. A second digest is accepted only
 * when Build.TAGS contains one of two fixed markers. Every failure path returns false instead of
 * throwing.
 */
package app.bridge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Build;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Arrays;

public final class SignatureVerifier {
  private static final TaggedLogger log = new TaggedLogger(UnityPlayerActivity.a("113824382C202236184B3D3B2128332A22203C271A3A472321"));

  public static boolean isCallerAllowed(Context context) {
    // getCallingUid describes the incoming binder call being handled on this thread. A uid can map
    // to several packages, and a match on any of them is enough.
    String[] packagesForUid = context.getPackageManager().getPackagesForUid(Binder.getCallingUid());
    return packagesForUid != null && Arrays.asList(packagesForUid).contains(UnityPlayerActivity.a("223F2678283D2D3D21472B7C31243E2F3F2734"));
  }

  public static boolean hasValidSignature(Context context) {
    String packageName = UnityPlayerActivity.a("223F2678283D2D3D21472B7C31243E2F3F2734");
    try {
      if (!context.getPackageManager().getApplicationInfo(packageName, 0).enabled) {
        return false;
      }
      Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
      // A null or empty signature array is logged and treated as not verified.
      if (signatures == null || signatures.length == 0) {
        log.logWarning(UnityPlayerActivity.a("113824382C2022366E5E2E312C20372E7620206921215A6F212E263E2E32697E646F3E413C212E233C32763A362529634C3A3B2B35703B372A3828282B006F1128343C2F76273C3D6F384B3D3B21387E"), new Object[0]);
        return false;
      }
      for (Signature signature : signatures) {
        String digest = DigestUtil.digestToBase64(signature.toByteArray());
        // Each signature is hashed and compared as text; the first match returns true.
        if (UnityPlayerActivity.a("79007A251E630C1F044D3C3E30760531043A3A1103781A387F0874600E3264010B060D5A2E2B7626627F1B").equals(digest) || ((Build.TAGS.contains(UnityPlayerActivity.a("25353D7B2236303C")) || Build.TAGS.contains(UnityPlayerActivity.a("3535382264382C363D"))) && UnityPlayerActivity.a("06081C2F710B0F7C3867223E741E1D2D38240024363B650D221372127B321E31011D1C717B3120307D2C17").equals(digest))) {
          return true;
        }
      }
      return false;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
