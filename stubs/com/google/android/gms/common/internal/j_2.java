/*
 * Logs every message without the Log.isLoggable check that Play services' logger makes first.
 */
package com.google.android.gms.common.internal;

import android.util.Log;

/** Stand-in for Play services' logger: each message goes to logcat prefixed with its name. */
public final class j_2 {
    private final String prefix;

    public j_2(String name) {
        this.prefix = name + ": ";
    }

    public void b(String tag, String message) {
        Log.d(tag, prefix + message);
    }

    public void c(String tag, String message, Throwable throwable) {
        Log.e(tag, prefix + message, throwable);
    }

    public void d(String tag, String message) {
        Log.v(tag, prefix + message);
    }

    public void e(String tag, String message, Throwable throwable) {
        Log.w(tag, prefix + message, throwable);
    }

    public void f(String tag, String message, Throwable throwable) {
        Log.wtf(tag, prefix + message, throwable);
    }

    public void g(String tag, String message) {
        Log.v(tag, prefix + message);
    }

    public void h(String tag, String message) {
        Log.i(tag, prefix + message);
    }

    public void i(String tag, String message, Throwable throwable) {
        Log.i(tag, prefix + message, throwable);
    }
}
