package app.games.internal;

import com.google.android.gms.tasks.Task;

/** Runs one sign-in request against the sign-in service. */
interface ClientFactory {
  /** Completes with the TokenResult of the request. */
  Task authenticate(ClientCallback callback);
}
