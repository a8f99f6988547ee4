package app.resolution;

import android.app.Activity;
import android.content.Intent;

/** How a launched resolution ended: its result code and data. */
public final class LaunchResult {
    private final int resultCode;
    private final Intent data;

    LaunchResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public boolean isSuccess() {
        return resultCode == Activity.RESULT_OK;
    }

    public Intent getData() {
        return data;
    }
}
