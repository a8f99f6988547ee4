package app.resolution;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Launches a resolution for its result. The activity given starts ResolutionActivity, which
 * starts the PendingIntent for a result and hands that result back here.
 */
public final class IntentLauncher {
    static final String EXTRA_RESOLUTION = "resolution";

    /** One resolution is shown at a time: a new launch fails the one still waiting. */
    private static TaskCompletionSource<LaunchResult> waiting;

    public static Task<LaunchResult> launch(Activity activity, PendingIntent resolution) {
        TaskCompletionSource<LaunchResult> source = new TaskCompletionSource<>();
        synchronized (IntentLauncher.class) {
            if (waiting != null) {
                waiting.trySetException(new IllegalStateException("Replaced by a newer resolution"));
            }
            waiting = source;
        }
        activity.startActivity(new Intent(activity, ResolutionActivity.class).putExtra(EXTRA_RESOLUTION, resolution));
        return source.getTask();
    }

    /** Completes the waiting launch, if any, with the resolution's result or its failure. */
    static synchronized void complete(LaunchResult result, Exception failure) {
        if (waiting != null) {
            if (failure != null) {
                waiting.trySetException(failure);
            } else {
                waiting.trySetResult(result);
            }
            waiting = null;
        }
    }
}
