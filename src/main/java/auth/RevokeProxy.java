/*
 * Acts as the client-side proxy for the interface AuthClient binds to. sendRequest writes the
 * request as a typed object into a new parcel and sends it with transaction code 1.
 */
package auth;

import android.os.IBinder;
import android.os.Parcel;

import app.games.internal.CallbackProxyBase;
import app.games.internal.ParcelHelper;

import com.google.android.gms.common.internal.u_2;
import com.unity3d.player.UnityPlayerActivity;

public final class RevokeProxy extends CallbackProxyBase {
    RevokeProxy(IBinder iBinder) {
        super(iBinder, UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D002C3D2A2C3F2578203D3D2A3C402E3E693235392020302C61076D233B222F241F332536242A3A5C360122332622352C"));
    }

    public final void sendRequest(u_2 request) {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeTypedObject(parcel, request);
        sendRequest(1, parcel);
    }
}
