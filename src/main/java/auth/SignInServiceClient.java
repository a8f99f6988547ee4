/*
 * Defines a Play services client that names its service interface and start action, and wraps the
 * bound IBinder in a CallbackProxy. The descriptor used to look up the local interface is the same
 * one getServiceDescriptor returns. Unlike AuthClient, it sets no features, minimum version or
 * extra request arguments.
 */
package auth;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.unity3d.player.UnityPlayerActivity;

public final class SignInServiceClient extends com.google.android.gms.common.internal.h_2 {
    public SignInServiceClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 39, settings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        CallbackProxy proxy;
        if (binder == null) {
            proxy = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface(UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D002C3D2A2C3F2578203D3D2A3C402E3E693235392020302C61076D203F2A2E3E18333B25202C2B"));
            if (localInterface instanceof CallbackProxy) {
                proxy = (CallbackProxy) localInterface;
            } else {
                proxy = new CallbackProxy(binder);
            }
        }
        return proxy;
    }

    @Override
    protected final String getServiceDescriptor() {
        return UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D002C3D2A2C3F2578203D3D2A3C402E3E693235392020302C61076D203F2A2E3E18333B25202C2B");
    }

    @Override
    public final String getStartServiceAction() {
        return UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D002C3D2A2C3F25783A363B39274D2A7C14151F1B");
    }
}
