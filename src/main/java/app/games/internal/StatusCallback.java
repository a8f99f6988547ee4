package app.games.internal;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

/** The callback of a sign-in request: its Status and, on success, the token. */
interface StatusCallback extends IInterface {
  void onResult(Status status, StringParcelable token);
}
