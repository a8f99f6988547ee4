/*
 * Ignores the looper, service id and settings, and never checks the minimum APK version or
 * features. It passes the bound binder straight to createServiceInterface, whereas Play services
 * first asks the bound broker for the service with a request carrying the extra arguments.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import binder.ServiceBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Stand-in for Play services' client base. connect() binds Intent(getStartServiceAction()) in the
 * Play services package, with the extra arguments, and keeps createServiceInterface(binder) as
 * getService(). The minimum APK version and features are declared for the clients that override
 * them; the stand-in service side serves every client.
 */
public abstract class d_2 implements ServiceConnection {
    private final Context context;
    private final ConnectionCallbacks callbacks;
    private final OnConnectionFailedListener failedListener;
    private volatile IInterface service;

    protected d_2(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    protected abstract IInterface createServiceInterface(IBinder binder);

    protected abstract String getServiceDescriptor();

    protected abstract String getStartServiceAction();

    public Feature[] getApiFeatures() {
        return new Feature[0];
    }

    public int getMinApkVersion() {
        return 0;
    }

    protected Bundle getGetServiceRequestExtraArgs() {
        return new Bundle();
    }

    protected boolean getUseDynamicLookup() {
        return false;
    }

    public void connect() {
        Intent intent = new Intent(getStartServiceAction())
                .setPackage(UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D"))
                .putExtras(getGetServiceRequestExtraArgs());
        if (!ServiceBinder.getInstance().bind(context, getClass().getName(), intent, this, Context.BIND_AUTO_CREATE, null)) {
            // Status 17: the API's service could not be connected.
            failedListener.onConnectionFailed(new Status(17));
        }
    }

    public IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected");
        }
        return service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = createServiceInterface(binder);
        callbacks.onConnected(null);
    }

    /**
     * Only clears the service, whereas Play services' client base also tells its callbacks that
     * the connection was suspended.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
