/*
 * Proxy over a remote binder for a single request. requestWithCallback writes the StatusCallback
 * as a strong binder and then the typed ClientCallback, in that order, and sends the parcel as
 * transaction code 2.
 */
package app.games.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.unity3d.player.UnityPlayerActivity;

public final class RemoteProxy extends CallbackProxyBase {
    RemoteProxy(IBinder remote) {
        super(remote, UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D0028332A2423653F27272C3D204F237C242E3E25332A276706094F223734023F25382C303D1C2B5C393B2424"));
    }

    public final void requestWithCallback(StatusCallback callback, ClientCallback request) {
        Parcel data = createRequestParcel();
        ParcelHelper.writeStrongInterface(data, callback);
        ParcelHelper.writeTypedObject(data, request);
        sendRequest(2, data);
    }
}
