package app.bridge;

import android.os.Bundle;

/** The calls a CallbackStub hands on; callback is null when the caller sent none. */
public interface CallbackApi {
  void onRequest(Bundle bundle, CallbackProxy callback);

  void onBundle(Bundle bundle, CallbackProxy callback);
}
