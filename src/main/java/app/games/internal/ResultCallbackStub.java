/*
 * Incoming binder calls are routed by transaction code to the abstract ResultCallback methods that
 * subclasses implement, each after its payload is read from the parcel.
 */
package app.games.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Binder stub of the ResultCallback interface; unpacks incoming results and statuses.
 */
public abstract class ResultCallbackStub extends CallbackStubBase implements ResultCallback {
    public ResultCallbackStub() {
        super(UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D0028332A2423653F27272C3D204F237C3524332A3A257D001D2B4D2E3E2B0231273A2B322A243D"));
    }

    @Override
    protected final boolean dispatchTransaction(int func, Parcel in, Parcel out, int flags) {
        // Code 2 carries a StringPairParcelable for onResult, and code 3 carries a Status for
        // onStatus; each calls enforceNoDataAvail before the callback. Any other code returns
        // false, marking the transaction unhandled.
        switch (func) {
            case 2:
                StringPairParcelable data = (StringPairParcelable) ParcelHelper.createTypedObject(in, StringPairParcelable.CREATOR);
                ParcelHelper.enforceNoDataAvail(in);
                onResult(data);
                return true;
            case 3:
                Status status = (Status) ParcelHelper.createTypedObject(in, Status.CREATOR);
                ParcelHelper.enforceNoDataAvail(in);
                onStatus(status);
                return true;
            default:
                return false;
        }
    }
}
