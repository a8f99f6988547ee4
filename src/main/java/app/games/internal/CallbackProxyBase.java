package app.games.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder proxies: each request parcel starts with the interface descriptor and is
 * sent one-way, so the remote side answers through a callback binder, not a reply.
 */
public abstract class CallbackProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected CallbackProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel createRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends and recycles the parcel. */
    protected final void sendRequest(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw e.rethrowFromSystemServer();
        } finally {
            data.recycle();
        }
    }
}
