/*
 * Hashes a byte array with a MessageDigest algorithm and returns the digest as Base64 text.
 */
package app.bridge;

import android.util.Base64;

import com.unity3d.player.UnityPlayerActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtil {
  public static String digestToBase64(byte[] data) {
    MessageDigest digest;
    try {
      digest = MessageDigest.getInstance(UnityPlayerActivity.a("12180A7B7B667F"));
    } catch (NoSuchAlgorithmException e) {
      return UnityPlayerActivity.a("");
    }
    digest.update(data);
    // URL-safe, unpadded and unwrapped, so the result is a single line.
    return Base64.encodeToString(digest.digest(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }
}
