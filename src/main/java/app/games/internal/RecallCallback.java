/*
 * Settles the caller's task from the recall service's reply. The RecallAccess is built from the
 * pair's second string only, and the first string is not read.
 */
package app.games.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.RecallAccess;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a recall request with the RecallAccess, or fails it with the Status. */
final class RecallCallback extends ResultCallbackStub {
  private final RecallClientImpl client;
  private final TaskCompletionSource source;

  RecallCallback(RecallClientImpl client, TaskCompletionSource source) {
    this.client = client;
    this.source = source;
  }

  @Override
  public void onResult(StringPairParcelable data) {
    // setResult throws if the source is already completed, so each source can take only one reply,
    // whether data or Status.
    source.setResult(new RecallAccess(data.getSecond()));
  }

  @Override
  public void onStatus(Status status) {
    source.setException(new ApiException(status));
  }
}
