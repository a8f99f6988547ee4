package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Every method sends the tag through formatTag before it reaches the shared logger.
 */
public final class GamesLog {
  private static final com.google.android.gms.common.internal.j_2 logger =
      new com.google.android.gms.common.internal.j_2(UnityPlayerActivity.a("063126333A"));

  /**
   * Combines a fixed name with the caller's tag in one format string.
   */
  private static String formatTag(String tag) {
    return String.format(
        UnityPlayerActivity.a("642310733A0E"),
        UnityPlayerActivity.a("113C2A2F0E32242A3D7D2A203128332E25"),
        tag);
  }

  public static void logDebug(String tag, String message) {
    logger.b(formatTag(tag), message);
  }

  // Always logs a fixed tag and message; only the throwable is taken from the arguments.
  public static void logError(String tag, String message, Throwable throwable) {
    logger.c(
        formatTag(UnityPlayerActivity.a("063126333A123926034F2133202422")),
        UnityPlayerActivity.a("00253F3E2C3D3D262D4F3B3B282F703F373A3869292F47233723"),
        throwable);
  }

  public static void logVerbose(String tag, String message) {
    logger.g(formatTag(tag), message);
  }

  // Always logs a fixed tag and message; only the throwable is taken from the arguments.
  public static void logWtf(String tag, String message, Throwable throwable) {
    logger.f(
        formatTag(UnityPlayerActivity.a("123E2A263A3B263B0D412126222F2438132727203B37")),
        UnityPlayerActivity.a("0731223A2C37693B210E38202E35356B252732393C26413B722320242A"),
        throwable);
  }

  public static void logInfo(String tag, String message) {
    logger.h(formatTag(tag), message);
  }

  /**
   * Unlike logError and logWtf, this passes the caller's tag and message through.
   */
  public static void logInfoWithCause(String tag, String message, Throwable throwable) {
    logger.i(formatTag(tag), message, throwable);
  }

  public static void logTrace(String tag, String message) {
    logger.d(formatTag(tag), message);
  }

  public static void logWarning(String tag, String message, Throwable throwable) {
    logger.e(formatTag(tag), message, throwable);
  }
}
