/*
 * Builds the GamesServiceClient that recall calls connect through, handing it the context, looper,
 * settings and both connection listeners as received.
 */
package app.games.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/** Builds the games client that recall calls run on. */
final class RecallClientBuilder extends Api.AbstractClientBuilder<GamesServiceClient, Api.ApiOptions.NoOptions> {
  @Override
  public GamesServiceClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
      GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
    // The NoOptions argument carries no values, so it is not passed to the client; everything else
    // goes through in the same order.
    return new GamesServiceClient(context, looper, settings, callbacks, failedListener);
  }
}
