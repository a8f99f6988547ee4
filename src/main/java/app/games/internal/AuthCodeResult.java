package app.games.internal;

import java.util.List;

/** A server auth code and the scopes granted with it. */
public final class AuthCodeResult {
  private final String serverAuthCode;
  private final List<AuthScope> grantedScopes;

  public AuthCodeResult(String serverAuthCode, List<AuthScope> grantedScopes) {
    this.serverAuthCode = serverAuthCode;
    this.grantedScopes = grantedScopes;
  }

  public String getServerAuthCode() {
    return serverAuthCode;
  }

  public List<AuthScope> getGrantedScopes() {
    return grantedScopes;
  }
}
