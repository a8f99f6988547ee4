package app.games.internal;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

/** The callback of a recall request: a result, or the Status of a failure. */
interface ResultCallback extends IInterface {
  void onResult(StringPairParcelable data);

  void onStatus(Status status);
}
