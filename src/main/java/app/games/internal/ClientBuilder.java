/*
 * GoogleApi calls this builder to create the games service client for a connection. It passes the
 * context, looper, settings and both callbacks straight to i_2, and it does not hand the zzi
 * options on.
 */
package app.games.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.games.internal.i_2;
import com.google.android.gms.games.zzi;

/** Builds the games service client of a signed-in GamesClient. */
final class ClientBuilder extends Api.AbstractClientBuilder<i_2, zzi> {
  @Override
  public i_2 buildClient(Context context, Looper looper, ClientSettings settings, zzi options,
      GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
    return new i_2(context, looper, settings, callbacks, failedListener);
  }
}
