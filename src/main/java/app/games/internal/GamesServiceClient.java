/*
 * A GmsClient subclass that connects to a Play services component. It gives the base class the
 * service descriptor and start action strings used to find and bind that service, along with the
 * minimum APK version and the one required API feature. It turns the bound IBinder into an
 * interface through CallbackStub. The constructor passes 1 as the service id, together with the
 * caller's looper, settings and callbacks.
 */
package app.games.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.games.zzd;
import com.unity3d.player.UnityPlayerActivity;

public final class GamesServiceClient extends GmsClient {
  public GamesServiceClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
    super(context, looper, 1, settings, callbacks, failedListener);
  }

  @Override
  protected final IInterface createServiceInterface(IBinder binder) {
    return CallbackStub.asInterface(binder);
  }

  @Override
  public final Feature[] getApiFeatures() {
    return new Feature[] {zzd.zze};
  }

  @Override
  public final int getMinApkVersion() {
    // A fixed minimum APK version that the installed service must meet before this client
    // connects.
    return 223600000;
  }

  @Override
  protected final String getServiceDescriptor() {
    return UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D0028332A2423653F27272C3D204F237C3524332A3A257D001D2B4D2E3E2B1235392020302C");
  }

  @Override
  protected final String getStartServiceAction() {
    return UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D0028332A2423653F27272C3D204F237C3524332A3A257D3A2A3C582631226F031F1919");
  }
}
