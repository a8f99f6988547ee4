/*
 * Runs an authentication callback against a freshly built AuthClient. It retries once when the
 * first attempt fails with an ApiException whose status code is 20. The client uses the Activity
 * from activityTracker when that is non-null, otherwise the configured context. The caller gets a
 * separate task, completed by SignInCompleteListener once the first attempt, or the retry,
 * finishes.
 */
package app.games.internal;

import android.app.Activity;
import android.app.Application;

import app.packages.InstantAppDetector;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.unity3d.player.UnityPlayerActivity;

final class SignInWithRetry implements ClientFactory {

  private final Application application;

  private final com.google.android.gms.games.internal.u_2 activityTracker;

  private final ClientConfig config;

  SignInWithRetry(
      Application application, com.google.android.gms.games.internal.u_2 activityTracker, ClientConfig config) {
    this.application = application;
    this.activityTracker = activityTracker;
    this.config = config;
  }

  private final AuthClient createClient() {
    // Queried again on each createClient call, so the retry may get a different Activity than the
    // first attempt.
    Activity activity = this.activityTracker.d();
    return activity != null
        ? new AuthClient(activity, this.config.options)
        : new AuthClient(this.config.context, this.config.options);
  }

  @Override
  public final Task authenticate(ClientCallback callback) {
    // Eligibility needs callback type 0 and a non-instant app. It is computed once and reused for
    // the retry.
    boolean eligible = callback.getType() == 0 && !InstantAppDetector.isInstantApp(this.application);
    Task task = createClient().run(callback, eligible);
    TaskCompletionSource source = new TaskCompletionSource();
    task.continueWithTask(
            DirectExecutor.getExecutor(),
            (Task previous) -> {
              ApiException apiException;
              if (!previous.isSuccessful()
                  && (previous.getException() instanceof ApiException)
                  && (apiException = (ApiException) previous.getException()).getStatusCode() == 20) {
                GamesLog.logDebug(
                    UnityPlayerActivity.a("063126333A123C3B264B21262E22313F393B"),
                    "Service connection suspended during the first sign-in attempt. Trying again.");
                // There is only one retry. Its task is returned as is, so a second failure, even
                // with code 20, reaches the caller.
                return createClient().run(callback, eligible);
              }
              // Successes and failures of any other kind pass through unchanged.
              return previous;
            })
        .addOnCompleteListener(
            DirectExecutor.getExecutor(), new SignInCompleteListener(source));
    return source.getTask();
  }
}
