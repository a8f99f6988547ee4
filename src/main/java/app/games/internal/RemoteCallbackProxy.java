/*
 * Client-side CallbackService over a remote binder, built with the same descriptor string that
 * CallbackStub.asInterface checks. registerCallback writes the callback as a strong binder, then a
 * fixed string, and sends the parcel as transaction code 2.
 */
package app.games.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.unity3d.player.UnityPlayerActivity;

public final class RemoteCallbackProxy extends CallbackProxyBase implements CallbackService {
    RemoteCallbackProxy(IBinder remote) {
        super(remote, UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D0028332A2423653F27272C3D204F237C3524332A3A257D001D2B4D2E3E2B1235392020302C"));
    }

    @Override
    public final void registerCallback(ResultCallback callback, String tokenId) {
        Parcel data = createRequestParcel();
        ParcelHelper.writeStrongInterface(data, callback);
        data.writeString(UnityPlayerActivity.a("343E3E252C371A2A3C582A20042D392E383D1A2D"));
        sendRequest(2, data);
    }
}
