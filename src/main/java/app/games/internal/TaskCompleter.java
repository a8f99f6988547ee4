/*
 * Turns a sign-in attempt's outcome into one of two AuthenticationResult values; a failed attempt
 * still completes the source with a result rather than an exception.
 */
package app.games.internal;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Turns a sign-in attempt's outcome into an AuthenticationResult: only true is signed in. */
final class TaskCompleter implements OnCompleteListener {
  private final TaskCompletionSource source;

  TaskCompleter(TaskCompletionSource source) {
    this.source = source;
  }

  @Override
  public void onComplete(Task task) {
    // getResult is read only on success; false, null or any non-Boolean result counts as not
    // signed in.
    boolean signedIn = task.isSuccessful() && Boolean.TRUE.equals(task.getResult());
    source.setResult(signedIn ? AuthenticationResult.zza : AuthenticationResult.zzb);
  }
}
