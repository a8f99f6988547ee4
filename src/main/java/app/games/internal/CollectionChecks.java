/*
 * Static argument guards that throw when a key or value is null or when a count is negative, run
 * before the values are used.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

final class CollectionChecks {
  /** Throws NullPointerException if the key or the value is null. */
  static void checkEntryNotNull(Object key, Object value) {
    if (key == null) {
      throw new NullPointerException(
          UnityPlayerActivity.a("2F25273A69382C366E472172222F24392F7373273A224272").concat(String.valueOf(value)));
    }

    if (value == null)
      throw new NullPointerException(
          UnityPlayerActivity.a("2F25273A692528233B4B6F3B29613525223B2A736F") + key + UnityPlayerActivity.a("7C3E3E3A25"));
  }

  /**
   * Returns the value unchanged so a caller can check and assign in one expression; role is put at
   * the front of the exception message.
   */
  static int checkNonNegative(int value, String role) {
    if (value < 0)
      throw new IllegalArgumentException(
          role + UnityPlayerActivity.a("61332A38273C3D6F2C4B6F3C2226313F3F3F36692D3B5A6F2526326A6B") + value);
    return value;
  }
}
