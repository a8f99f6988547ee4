package com.google.android.gms.games.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Play Games' activity tracker: one per application, it knows the activity that is
 * resumed, if any.
 */
public final class u_2 implements Application.ActivityLifecycleCallbacks {
    private static final Map<Application, u_2> trackers = new WeakHashMap<>();

    private final Application application;
    private boolean tracking;
    private volatile Activity resumed;

    private u_2(Application application) {
        this.application = application;
    }

    public static synchronized u_2 a(Application application) {
        return trackers.computeIfAbsent(application, u_2::new);
    }

    /** Starts tracking the application's activities. */
    public synchronized void b() {
        if (!tracking) {
            tracking = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /** The resumed activity, or null. */
    public Activity d() {
        return resumed;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
