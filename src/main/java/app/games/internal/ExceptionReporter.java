package app.games.internal;

/** Reports a failure that the sign-in flow recovers from. */
final class ExceptionReporter {
  private ExceptionReporter() {
  }

  static void report(Exception exception) {
    GamesLog.logWarning("ExceptionReporter", "Reported failure", exception);
  }
}
