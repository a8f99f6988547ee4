package app.games.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;

/** What a sign-in client is built from when no activity is resumed. */
final class ClientConfig {
  final Context context;
  final Api.ApiOptions.NoOptions options;

  ClientConfig(Context context, Api.ApiOptions.NoOptions options) {
    this.context = context;
    this.options = options;
  }
}
