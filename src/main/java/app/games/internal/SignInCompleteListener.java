package app.games.internal;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes its source with the outcome of the task it listens to. */
final class SignInCompleteListener implements OnCompleteListener {
  private final TaskCompletionSource source;

  SignInCompleteListener(TaskCompletionSource source) {
    this.source = source;
  }

  @Override
  public void onComplete(Task task) {
    if (task.isSuccessful()) {
      source.trySetResult(task.getResult());
    } else {
      source.trySetException(task.getException());
    }
  }
}
