package app.games.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Runs the supplier on the main thread and completes the source with its task's outcome. */
final class MainThreadRunnable implements Runnable {
  private final ResultSupplier supplier;
  private final TaskCompletionSource source;

  MainThreadRunnable(ResultSupplier supplier, TaskCompletionSource source) {
    this.supplier = supplier;
    this.source = source;
  }

  @Override
  public void run() {
    ((Task) supplier.get()).addOnCompleteListener(DirectExecutor.getExecutor(), new SignInCompleteListener(source));
  }
}
