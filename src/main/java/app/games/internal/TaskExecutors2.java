package app.games.internal;

import java.util.concurrent.Executor;

final class TaskExecutors2 {
  private static final Executor DIRECT = Runnable::run;

  private TaskExecutors2() {
  }

  /** Runs each listener on the thread that completes the task. */
  static Executor getExecutor() {
    return DIRECT;
  }
}
