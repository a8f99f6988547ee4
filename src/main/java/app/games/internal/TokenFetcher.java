/*
 * Wraps the backend's authenticated call so callers get just the server auth code string.
 */
package app.games.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Fetches a server auth code, asking for no scopes. */
public final class TokenFetcher {
  private final AuthManager backend;

  TokenFetcher(AuthManager backend) {
    this.backend = backend;
  }

  final Task<String> fetch(ServerAuthRequest request) {
    // The request is sent with an empty scope list.
    Task task = backend.callWithAuth(new AuthRequest(request, ImmutableList.empty()));
    // Only a success is mapped; a failure passes through unchanged.
    return task.onSuccessTask(result -> Tasks.forResult(((AuthCodeResult) result).getServerAuthCode()));
  }
}
