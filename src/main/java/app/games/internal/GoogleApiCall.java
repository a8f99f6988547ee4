package app.games.internal;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

/** A call that runs on the signed-in games client. */
interface GoogleApiCall {
  Task execute(GoogleApi client);
}
