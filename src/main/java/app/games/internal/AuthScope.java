package app.games.internal;

/** The scopes a caller may ask for with server-side access. */
public enum AuthScope {
  EMAIL,
  PROFILE,
  OPEN_ID
}
