package app.games.internal;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

import java.util.List;

/** A ResolvableRequest with its scopes, run as a call on the games client. */
final class AuthRequest implements GoogleApiCall {
  private final ResolvableRequest request;
  private final List scopes;

  AuthRequest(ResolvableRequest request, List scopes) {
    this.request = request;
    this.scopes = scopes;
  }

  @Override
  public Task execute(GoogleApi client) {
    return request.execute(client, scopes);
  }
}
