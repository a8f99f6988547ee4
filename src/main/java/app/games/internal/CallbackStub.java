/*
 * Turns a raw IBinder into a CallbackService. A same-process object whose local interface matches
 * the descriptor is returned directly; any other binder is wrapped in a RemoteCallbackProxy.
 */
package app.games.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.unity3d.player.UnityPlayerActivity;

public abstract class CallbackStub extends CallbackStubBase implements CallbackService {
    public static CallbackService asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface localInterface =
                binder.queryLocalInterface(UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D0028332A2423653F27272C3D204F237C3524332A3A257D001D2B4D2E3E2B1235392020302C"));
        if (localInterface instanceof CallbackService) {
            return (CallbackService) localInterface;
        }
        return new RemoteCallbackProxy(binder);
    }

    protected CallbackStub() {
        super(null);
    }
}
