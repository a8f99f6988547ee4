package app.games.internal;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

import java.util.List;

/** A request on the games client that asks for scopes and may fail with a resolution. */
interface ResolvableRequest {
  Task execute(GoogleApi client, List scopes);
}
