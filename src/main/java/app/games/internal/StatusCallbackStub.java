/*
 * Incoming code 2 is decoded as a Status followed by a StringParcelable, read in that order, and
 * both go together to onResult. The read order has to match the order the sender wrote them in.
 * Any other code returns false.
 */
package app.games.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Binder stub of the StatusCallback interface; unpacks incoming status results.
 */
public abstract class StatusCallbackStub extends CallbackStubBase implements StatusCallback {
    public StatusCallbackStub() {
        super(UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D0028332A2423653F27272C3D204F237C242E3E25332A276706094F223734023F25382C303D0C2F42233026223B38"));
    }

    @Override
    protected final boolean dispatchTransaction(int func, Parcel in, Parcel out, int flags) {
        switch (func) {
            case 2:
                Status status = (Status) ParcelHelper.createTypedObject(in, Status.CREATOR);
                StringParcelable data = (StringParcelable) ParcelHelper.createTypedObject(in, StringParcelable.CREATOR);
                ParcelHelper.enforceNoDataAvail(in);
                onResult(status, data);
                return true;
            default:
                return false;
        }
    }
}
