package app.games.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Once the sign-in task succeeds, runs the recall call on the recall client. */
final class RecallSuccessHandler implements SuccessContinuation {
  private final RecallClientImpl client;
  private final TaskApiCall call;

  RecallSuccessHandler(RecallClientImpl client, TaskApiCall call) {
    this.client = client;
    this.call = call;
  }

  @Override
  public Task then(Object authenticationResult) {
    return client.doRead(call);
  }
}
