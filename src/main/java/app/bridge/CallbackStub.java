/*
 * Receiving side of a binder interface. dispatchTransaction decodes incoming transactions and
 * forwards them to the onRequest and onBundle methods that subclasses implement. Codes 2 and 3
 * both carry a nullable bundle followed by an optional reply binder, which is wrapped as a
 * CallbackProxy. Any other code returns false to report it as unhandled.
 */
package app.bridge;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.games.internal.CallbackStubBase;
import app.games.internal.ParcelHelper;

import com.unity3d.player.UnityPlayerActivity;

public abstract class CallbackStub extends CallbackStubBase implements CallbackApi {
  public CallbackStub() {
    super(UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D39232F57613128333565373A202C3B3E4F2C39346F2039393D3C2A20220006133432353F062830220A365A3D3324353924381A363B39274D2A"));
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    // Stays null when the caller sent no reply binder, so onRequest and onBundle must accept a
    // null proxy.
    CallbackProxy proxy = null;
    if (code == 2) {
      Bundle bundle = (Bundle) ParcelHelper.createTypedObject(data, Bundle.CREATOR);
      IBinder binder = data.readStrongBinder();
      if (binder != null) {
        // A binder whose local interface is already a CallbackProxy is reused as is; any other
        // binder is wrapped in a new CallbackProxy.
        IInterface localInterface = binder.queryLocalInterface(UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D39232F57613128333565373A202C3B3E4F2C39346F2039393D3C2A20220006133432353F062830220A365A3D3324353924381A363B39274D2A11262D3C29372A38"));
        if (localInterface instanceof CallbackProxy) {
          proxy = (CallbackProxy) localInterface;
        } else {
          proxy = new CallbackProxy(binder);
        }
      }
      // Runs after both fields are read and before the callback, so the callback sees only a fully
      // decoded request.
      ParcelHelper.enforceNoDataAvail(data);
      onRequest(bundle, proxy);
      return true;
    } else if (code != 3) {
      return false;
    } else {
      // Same layout as code 2, but the result goes to onBundle instead of onRequest.
      Bundle bundle = (Bundle) ParcelHelper.createTypedObject(data, Bundle.CREATOR);
      IBinder binder = data.readStrongBinder();
      if (binder != null) {
        IInterface localInterface = binder.queryLocalInterface(UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D39232F57613128333565373A202C3B3E4F2C39346F2039393D3C2A20220006133432353F062830220A365A3D3324353924381A363B39274D2A11262D3C29372A38"));
        if (localInterface instanceof CallbackProxy) {
          proxy = (CallbackProxy) localInterface;
        } else {
          proxy = new CallbackProxy(binder);
        }
      }
      ParcelHelper.enforceNoDataAvail(data);
      onBundle(bundle, proxy);
      return true;
    }
  }
}
