package app.games.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/** Builds the games client that recall calls run on. */
final class RecallClientBuilder extends Api.AbstractClientBuilder<GamesClient2, Api.ApiOptions.NoOptions> {
  @Override
  public GamesClient2 buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
      GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
    return new GamesClient2(context, looper, settings, callbacks, failedListener);
  }
}
