package app.games.internal;

import android.os.IInterface;

/** The games service's recall interface. */
interface CallbackService extends IInterface {
  /** Asks for recall access; the service answers through the callback. */
  void registerCallback(ResultCallback callback, String tokenId);
}
