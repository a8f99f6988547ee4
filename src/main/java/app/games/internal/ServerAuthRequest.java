/*
 * Wraps a server auth code request so the games client can run it with the scopes it supplies.
 * execute turns the client id, the refresh flag and those scopes into one read call on the given
 * GoogleApi.
 */
package app.games.internal;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.d_2;
import com.google.android.gms.games.internal.n_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

/** Asks the games service for a server auth code; the task gives an AuthCodeResult. */
final class ServerAuthRequest implements ResolvableRequest {
  private final String serverClientId;
  private final boolean forceRefresh;

  ServerAuthRequest(String serverClientId, boolean forceRefresh) {
    this.serverClientId = serverClientId;
    this.forceRefresh = forceRefresh;
  }

  @Override
  public Task execute(GoogleApi client, List scopes) {
    // The lambda runs on the connected client and sets b's return value as the result at once, so
    // the read task completes with exactly that value.
    return client.doRead(TaskApiCall.builder().run((gamesClient, source) ->
        ((TaskCompletionSource) source).setResult(((n_2) ((d_2) gamesClient).getService())
            .b(serverClientId, forceRefresh, scopes))).build());
  }
}
