package app.games.internal;

import java.util.concurrent.Executor;

final class DirectExecutor {
  private static final Executor DIRECT = Runnable::run;

  private DirectExecutor() {
  }

  /** Runs each listener on the thread that completes the task. */
  static Executor getExecutor() {
    return DIRECT;
  }
}
