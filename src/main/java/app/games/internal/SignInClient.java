package app.games.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Binds to the sign-in service, whose interface is RemoteProxy's: its descriptor names both the
 * interface and the start action.
 */
final class SignInClient extends GmsClient {
  static final String DESCRIPTOR = UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D0028332A2423653F27272C3D204F237C242E3E25332A276706094F223734023F25382C303D1C2B5C393B2424");

  SignInClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
    super(context, looper, 1, settings, callbacks, failedListener);
  }

  /** Reuses a RemoteProxy of this process; wraps any other binder. */
  @Override
  protected IInterface createServiceInterface(IBinder binder) {
    IInterface local = binder.queryLocalInterface(DESCRIPTOR);
    return local instanceof RemoteProxy ? local : new RemoteProxy(binder);
  }

  @Override
  protected String getServiceDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  protected String getStartServiceAction() {
    return DESCRIPTOR;
  }
}
