package app.games.internal;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A call queued while signing in; its source gives the caller the outcome. */
final class PendingCall {
  private final GoogleApiCall call;
  private final TaskCompletionSource source;

  PendingCall(GoogleApiCall call, TaskCompletionSource source) {
    this.call = call;
    this.source = source;
  }

  void execute(GoogleApi client) {
    call.execute(client).addOnCompleteListener(DirectExecutor.getExecutor(), new SignInCompleteListener(source));
  }

  void fail(Exception exception) {
    source.trySetException(exception);
  }
}
