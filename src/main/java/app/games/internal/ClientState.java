/*
 * Mutable record of a fixed version, a status, four counters and a binder reference. toBundle
 * copies the version, the status and the counters into a new Bundle under six keys and leaves the
 * binder out.
 */
package app.games.internal;

import android.os.Bundle;
import android.os.IBinder;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Holds a version, a set of counters and a binder reference.
 */
public final class ClientState {
    public final int version;
    /**
     * Starts at -1, while the four counters start at 0.
     */
    public int status;

    public int pendingCount;
    public int errorCount;
    public int sessionCount;
    public int timeoutCount;
    /**
     * Public and non-final, so callers may replace it; toBundle never writes it.
     */
    public IBinder binder;

    public ClientState(int version, IBinder binder) {
        this.version = version;
        status = -1;
        pendingCount = 0;
        errorCount = 0;
        sessionCount = 0;
        timeoutCount = 0;
        this.binder = binder;
    }

    /** Returns the version and counters as a Bundle. */
    public final Bundle toBundle() {
        // A fresh Bundle on each call, so counter changes made later do not reach bundles already
        // returned.
        Bundle bundle = new Bundle();
        bundle.putInt(UnityPlayerActivity.a("313F3B23391F262C2F5A263D29083E2D3967343B2E38473B2B"), version);
        bundle.putInt(UnityPlayerActivity.a("313F3B23391F262C2F5A263D29083E2D396737203C3E422E2B0E25"), status);
        bundle.putInt(UnityPlayerActivity.a("313F3B23391F262C2F5A263D29083E2D39673F2C293A"), pendingCount);
        bundle.putInt(UnityPlayerActivity.a("313F3B23391F262C2F5A263D29083E2D396727263F"), errorCount);
        bundle.putInt(UnityPlayerActivity.a("313F3B23391F262C2F5A263D29083E2D3967212028265A"), sessionCount);
        bundle.putInt(UnityPlayerActivity.a("313F3B23391F262C2F5A263D29083E2D396731263B3A4122"), timeoutCount);
        return bundle;
    }
}
