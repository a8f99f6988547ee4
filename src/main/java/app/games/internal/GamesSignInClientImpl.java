/*
 * Implements GamesSignInClient on top of an AuthManager. The authentication check and sign-in go
 * straight to the AuthManager. The two-argument server access request goes through the
 * TokenFetcher. The scoped variant validates its arguments before handing off to
 * callWithResolution.
 */
package app.games.internal;

import app.games.internal.AuthCodeResult;
import app.games.internal.AuthScope;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.tasks.Task;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;
import java.util.Objects;

public final class GamesSignInClientImpl implements GamesSignInClient {

  private final AuthManager backend;

  private final TokenFetcher tokenFetcher;

  public GamesSignInClientImpl(AuthManager backend, TokenFetcher tokenFetcher) {
    this.backend = backend;
    this.tokenFetcher = tokenFetcher;
  }

  @Override
  public final Task<AuthenticationResult> isAuthenticated() {
    return backend.getSignInTask();
  }

  @Override
  public final Task<String> requestServerSideAccess(String serverClientId, boolean forceRefresh) {
    ServerAuthRequest tokenRequest = new ServerAuthRequest(serverClientId, forceRefresh);
    return tokenFetcher.fetch(tokenRequest);
  }

  @Override
  public final Task<AuthCodeResult> requestServerSideAccess(
      String serverClientId, boolean forceRefresh, List<AuthScope> scopes) {
    // A null client id throws NullPointerException. An empty id, a null scope list or a list
    // containing null throws IllegalArgumentException. All of this happens before any request is
    // built.
    Objects.requireNonNull(serverClientId, UnityPlayerActivity.a("323539202C210A23274B21260E257026233A276921215A6F3022613E3E3A257D"));
    if (serverClientId.isEmpty()) {
      throw new IllegalArgumentException(UnityPlayerActivity.a("323539202C210A23274B21260E257026233A276921215A6F3022613526263D2A67"));
    }
    if (scopes == null || scopes.contains(null)) {
      throw new IllegalArgumentException(UnityPlayerActivity.a("00253F3E1A30263F2B0E2E203520296B35283D27203A0E2C3D2935312238693D3C23220E2A3E222C3525223A7D"));
    }
    ServerAuthRequest serverAuthRequest = new ServerAuthRequest(serverClientId, forceRefresh);
    // Unlike the two-argument overload, this path bypasses the TokenFetcher and passes the scopes
    // to the AuthManager together with the request.
    return backend.callWithResolution(serverAuthRequest, scopes);
  }

  @Override
  public final Task<AuthenticationResult> signIn() {
    return backend.signIn();
  }
}
