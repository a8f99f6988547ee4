/*
 * Serves as the receiving side of a result callback. Incoming transactions go through
 * dispatchTransaction, which reads one int and passes it to the onResult method that subclasses
 * implement.
 */
package auth;

import android.os.Parcel;

import app.games.internal.CallbackStubBase;
import app.games.internal.ParcelHelper;

import com.unity3d.player.UnityPlayerActivity;

public abstract class CallbackStub extends CallbackStubBase implements ResultCallback {
    public CallbackStub() {
        super(UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D002C3D2A2C3F2578203D3D2A3C402E3E693235392020302C61076D203F2A2E3E0837253F2B2E2D453C"));
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Any code other than 1 returns false, which marks the transaction as not handled here.
        if (code != 1) {
            return false;
        }
        int result = data.readInt();
        ParcelHelper.enforceNoDataAvail(data);
        onResult(result);
        return true;
    }
}
