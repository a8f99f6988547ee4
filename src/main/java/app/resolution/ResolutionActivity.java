package app.resolution;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

/** Starts the resolution it is given for a result, hands the result to IntentLauncher, then ends. */
public final class ResolutionActivity extends Activity {
    private static final int REQUEST_RESOLUTION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the resolution is shown: its result still comes to this activity.
            return;
        }
        PendingIntent resolution = (PendingIntent) getIntent().getParcelableExtra(IntentLauncher.EXTRA_RESOLUTION);
        try {
            startIntentSenderForResult(resolution.getIntentSender(), REQUEST_RESOLUTION, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException | RuntimeException e) {
            IntentLauncher.complete(null, e);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_RESOLUTION) {
            IntentLauncher.complete(new LaunchResult(resultCode, data), null);
            finish();
        }
    }
}
