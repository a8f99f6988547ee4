package app.games.internal;

import com.google.android.gms.tasks.Task;

import java.util.List;

/** Sign-in state and the calls that need it. */
interface AuthManager {
  /** The authentication result of the current state or attempt. */
  Task getSignInTask();

  Task signIn();

  Task signInSilently();

  /** Runs the call on the games client once signed in. */
  Task callWithAuth(GoogleApiCall call);

  /** Like callWithAuth, launching the resolution of a resolvable failure and trying again. */
  Task callWithResolution(ResolvableRequest request, List scopes);
}
