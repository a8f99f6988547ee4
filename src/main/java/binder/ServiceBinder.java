/*
 * Provides a process-wide helper that binds and unbinds Android services. It records each
 * trackable ServiceConnection in a concurrent map so that unbind can find it. bind refuses a
 * target whose package is marked stopped. It records the connection before binding, removes the
 * record again if binding returns false or throws, and uses the executor overload of
 * Context.bindService on Q and later. Instances of q1 are never recorded.
 */
package binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.internal.q1;
import com.google.android.gms.common.internal.q_2;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;
import com.unity3d.player.UnityPlayerActivity;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import app.packages.PackageInfos;
import app.platform.SdkVersions;

public class ServiceBinder {
    private static final Object lock = new Object();

    @Nullable
    private static volatile ServiceBinder instance;

    /**
     * Each connection is stored with itself as the value, so the map acts as a concurrent set.
     * putIfAbsent keeps the first of several equal connections.
     */
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    private ServiceBinder() {
    }

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two racing threads from each creating one.
     */
    public static ServiceBinder getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        ServiceBinder serviceBinder = instance;
        q_2.m(serviceBinder);
        return serviceBinder;
    }

    /**
     * Context.unbindService throws IllegalArgumentException for a connection that is not bound.
     * That and the two other listed exceptions are ignored, so repeated unbinds are harmless.
     */
    private static void unbindQuietly(Context context, ServiceConnection serviceConnection) {
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
        }
    }

    /**
     * Returns false without binding when the intent names a component whose package has
     * FLAG_STOPPED set. A package that cannot be found counts as not stopped, and an intent
     * without a component skips this check.
     */
    private final boolean bindInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int bindFlags, boolean flag, @Nullable Executor executor) {
        ComponentName componentName = intent.getComponent();
        String tag = UnityPlayerActivity.a("023F25382C303D2621401B2026223B2E24");
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            boolean stopped;
            try {
                stopped = (PackageInfos.forContext(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                stopped = false;
            }
            if (stopped) {
                Log.w(tag, UnityPlayerActivity.a("00243F3324233D2A2A0E3B3D67233925326927266F2F0E3C373537392833693A276F2F0E1C060811000E126923282C254F283769"));
                return false;
            }
        }
        // Recording the connection before bindService means the entry already exists by the time
        // binding reports success. A connection that is not trackable goes straight to bindService
        // at the end.
        if (isTrackable(serviceConnection)) {
            ServiceConnection previous = this.connections.putIfAbsent(serviceConnection, serviceConnection);
            // putIfAbsent returns the entry already present. The warning is logged only when that
            // entry is equal to the argument but is a different object. Registering the same
            // object again logs nothing.
            if (previous != null && serviceConnection != previous) {
                Log.w(tag, String.format(UnityPlayerActivity.a("05253B3A2030283B2B0E2D3B29253925316924203B260E3B3A2261232A3B2C731A2A3C58263122023F25382C303D262140757262327C6B733A7F696A3D00"), serviceConnection, callerName, intent.getAction()));
            }
            boolean bound = false;
            try {
                bound = bindService(context, intent, serviceConnection, bindFlags, executor);
                if (bound) {
                    return bound;
                }
                // Only an entry that this call added is removed, so an earlier equal entry is left
                // in place. The map then holds only bound connections.
                if (previous == null) {
                    this.connections.remove(serviceConnection);
                }
                return bound;
            } catch (Throwable th) {
                // As on the false-return path, the entry is removed only if this call added it.
                if (!bound && previous == null) {
                    this.connections.remove(serviceConnection);
                }
                // The original throwable is rethrown after cleanup, so the caller sees the failure
                // unchanged.
                throw th;
            }
        }
        return bindService(context, intent, serviceConnection, bindFlags, executor);
    }

    private static boolean isTrackable(ServiceConnection serviceConnection) {
        return !(serviceConnection instanceof q1);
    }

    /**
     * The executor overload needs API level 29. With an older platform or a null executor, the
     * three-argument form is used.
     */
    private static final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int bindFlags, @Nullable Executor executor) {
        if (SdkVersions.isAtLeastQ() && executor != null) {
            return context.bindService(intent, bindFlags, executor, serviceConnection);
        }
        return context.bindService(intent, serviceConnection, bindFlags);
    }

    /**
     * A recorded trackable connection is unbound through its map entry, and the entry is removed
     * in finally even if unbinding throws. Otherwise the argument is unbound directly, and
     * unbindQuietly swallows its errors either way.
     */
    public void unbind(Context context, ServiceConnection serviceConnection) {
        if (isTrackable(serviceConnection) && this.connections.containsKey(serviceConnection)) {
            try {
                // The map value is the first equal connection recorded, which may be a different
                // object than the argument.
                unbindQuietly(context, this.connections.get(serviceConnection));
                return;
            } finally {
                this.connections.remove(serviceConnection);
            }
        }
        unbindQuietly(context, serviceConnection);
    }

    @ResultIgnorabilityUnspecified
    public final boolean bind(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int bindFlags, @Nullable Executor executor) {
        return bindInternal(context, callerName, intent, serviceConnection, bindFlags, true, executor);
    }
}
