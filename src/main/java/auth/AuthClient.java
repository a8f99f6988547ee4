/*
 * Defines a Play services client for one bound service. It gives the base class the service
 * descriptor, the start action, the API features and a minimum APK version, and it wraps the bound
 * IBinder in a RevokeProxy. Extra arguments for the service request come from the settings object
 * given at construction.
 */
package auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.x_2;
import com.unity3d.player.UnityPlayerActivity;

public final class AuthClient extends com.google.android.gms.common.internal.h_2 {
    /**
     * Kept only to supply the extra arguments Bundle in getGetServiceRequestExtraArgs.
     */
    private final x_2 clientSettings;

    public AuthClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, x_2 clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 270, settings, connectionCallbacks, onConnectionFailedListener);
        this.clientSettings = clientSettings;
    }

    /**
     * Returns null for a null binder. If the binder already has a local interface under the
     * descriptor and it is a RevokeProxy, that object is reused; otherwise a new RevokeProxy wraps
     * the remote binder.
     */
    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        RevokeProxy proxy;
        if (binder == null) {
            proxy = null;
        } else {
            // This descriptor is the same string that getServiceDescriptor returns and that
            // RevokeProxy is built with, so the lookup and the proxy agree on the interface name.
            IInterface localInterface = binder.queryLocalInterface(UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D002C3D2A2C3F2578203D3D2A3C402E3E693235392020302C61076D233B222F241F332536242A3A5C360122332622352C"));
            if (localInterface instanceof RevokeProxy) {
                proxy = (RevokeProxy) localInterface;
            } else {
                proxy = new RevokeProxy(binder);
            }
        }
        return proxy;
    }

    @Override
    public final com.google.android.gms.common.Feature[] getApiFeatures() {
        return com.google.android.gms.internal.base.f_2.b;
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        // Whatever Bundle clientSettings returns is sent with the service request.
        return this.clientSettings.b();
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    protected final String getServiceDescriptor() {
        return UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D002C3D2A2C3F2578203D3D2A3C402E3E693235392020302C61076D233B222F241F332536242A3A5C360122332622352C");
    }

    @Override
    protected final String getStartServiceAction() {
        return UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D002C3D2A2C3F25783D36252A234B3B203E6F232E243F3A2A2A607D1B1D17");
    }

    @Override
    protected final boolean getUseDynamicLookup() {
        return true;
    }
}
