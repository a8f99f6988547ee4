/*
 * Acts as the client-side proxy for a remote interface named by a fixed descriptor. sendCallback
 * writes a ResultCallback as a binder into a request parcel and sends it with transaction code 1.
 */
package auth;

import android.os.IBinder;
import android.os.Parcel;

import app.games.internal.CallbackProxyBase;
import app.games.internal.ParcelHelper;

import com.unity3d.player.UnityPlayerActivity;

public final class CallbackProxy extends CallbackProxyBase {
    CallbackProxy(IBinder iBinder) {
        super(iBinder, UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D002C3D2A2C3F2578203D3D2A3C402E3E693235392020302C61076D203F2A2E3E18333B25202C2B"));
    }

    public final void sendCallback(ResultCallback resultCallback) {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, resultCallback);
        sendRequest(1, parcel);
    }
}
