/*
 * Static logging front end with no state beyond one shared logger instance. Every method passes
 * the caller's tag through formatTag, which formats it together with a fixed second string. It
 * then forwards the tag, message and any throwable to a level-specific method on that logger, so
 * callers only choose the level.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

public final class GamesLog {
  private static final com.google.android.gms.common.internal.j_2 logger =
      new com.google.android.gms.common.internal.j_2(UnityPlayerActivity.a("063126333A"));

  /**
   * Runs on every log call, so each tag reaching the logger carries the same fixed part alongside
   * the caller's tag.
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

  public static void logError(String tag, String message, Throwable throwable) {
    logger.c(formatTag(tag), message, throwable);
  }

  public static void logVerbose(String tag, String message) {
    logger.g(formatTag(tag), message);
  }

  public static void logWtf(String tag, String message, Throwable throwable) {
    logger.f(formatTag(tag), message, throwable);
  }

  public static void logInfo(String tag, String message) {
    logger.h(formatTag(tag), message);
  }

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
