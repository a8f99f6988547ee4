/*
 * Client side of a binder interface. Each send method takes a request parcel from the base class,
 * writes its bundles into it as typed objects in argument order, and passes it to sendRequest with
 * a fixed transaction code.
 */
package app.bridge;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.games.internal.CallbackProxyBase;
import app.games.internal.ParcelHelper;

import com.unity3d.player.UnityPlayerActivity;

public final class CallbackProxy extends CallbackProxyBase {
  /**
   * Binds to the remote binder under a fixed interface descriptor. CallbackStub looks up local
   * objects for received binders with the same string.
   */
  CallbackProxy(IBinder iBinder) {
    super(iBinder, UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D39232F57613128333565373A202C3B3E4F2C39346F2039393D3C2A20220006133432353F062830220A365A3D3324353924381A363B39274D2A11262D3C29372A38"));
  }

  public final void sendBundle(Bundle bundle) {
    Parcel data = createRequestParcel();
    ParcelHelper.writeTypedObject(data, bundle);
    sendRequest(3, data);
  }

  public final void sendBundlePair(Bundle first, Bundle second) {
    Parcel data = createRequestParcel();
    ParcelHelper.writeTypedObject(data, first);
    ParcelHelper.writeTypedObject(data, second);
    // The receiver must read the two bundles in the same order they are written here.
    sendRequest(2, data);
  }

  public final void sendCancel(Bundle bundle) {
    Parcel data = createRequestParcel();
    ParcelHelper.writeTypedObject(data, bundle);
    sendRequest(4, data);
  }
}
