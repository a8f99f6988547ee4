/*
 * Writes log lines under one fixed Android log tag. Each message is prefixed with a per-instance
 * tag built from the process uid and pid plus the caller's tag. Each level method first asks
 * Log.isLoggable for that level and returns Log's result, or 0 when the level is disabled.
 * Formatting happens only for messages that will be written.
 */
package app.bridge;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class TaggedLogger {
  private final String tag;

  public TaggedLogger(String tag) {
    // uid and pid are read once, so the prefix reflects the process that created the logger.
    this.tag = (UnityPlayerActivity.a("14190F6C6908") + Process.myUid() + UnityPlayerActivity.a("1C706B060017736F15") + Process.myPid() + UnityPlayerActivity.a("1C70")).concat(tag);
  }

  /**
   * String.format runs only when arguments are given, so a message with a literal percent sign and
   * no arguments passes through unchanged. For example, logDebug("%d items", 3) writes "3 items"
   * after the instance tag and a fixed separator.
   */
  private static String formatMessage(String logTag, String message, Object... args) {
    if (args.length > 0) {
      try {
        message = String.format(Locale.US, message, args);
      } catch (IllegalFormatException e) {
        Log.e(UnityPlayerActivity.a("113C2A2F0A3C3B2A"), "Unable to format " + message, e);
        message = message + UnityPlayerActivity.a("610B") + TextUtils.join(UnityPlayerActivity.a("6D70"), args) + UnityPlayerActivity.a("1C");
      }
    }
    return logTag + UnityPlayerActivity.a("616A6B") + message;
  }

  public final int logDebug(String message, Object... args) {
    String loggerTag = UnityPlayerActivity.a("113C2A2F0A3C3B2A");
    // Returns 0 when the level is not loggable.
    return Log.isLoggable(loggerTag, Log.DEBUG) ? Log.d(loggerTag, formatMessage(this.tag, message, args)) : 0;
  }

  public final int logError(String message, Object... args) {
    String loggerTag = UnityPlayerActivity.a("113C2A2F0A3C3B2A");
    return Log.isLoggable(loggerTag, Log.ERROR) ? Log.e(loggerTag, formatMessage(this.tag, message, args)) : 0;
  }

  public final int logThrowable(Throwable th, String message, Object... args) {
    String loggerTag = UnityPlayerActivity.a("113C2A2F0A3C3B2A");
    // Uses the ERROR level check and passes the throwable to Log so its stack trace is written
    // too.
    return Log.isLoggable(loggerTag, Log.ERROR) ? Log.e(loggerTag, formatMessage(this.tag, message, args), th) : 0;
  }

  public final int logInfo(String message, Object... args) {
    String loggerTag = UnityPlayerActivity.a("113C2A2F0A3C3B2A");
    return Log.isLoggable(loggerTag, Log.INFO) ? Log.i(loggerTag, formatMessage(this.tag, message, args)) : 0;
  }

  public final int logWarning(String message, Object... args) {
    String loggerTag = UnityPlayerActivity.a("113C2A2F0A3C3B2A");
    return Log.isLoggable(loggerTag, Log.WARN) ? Log.w(loggerTag, formatMessage(this.tag, message, args)) : 0;
  }
}
