/*
 * Checks through ShadowLog that GamesLog's warning and error helpers log at WARN and ERROR, keep
 * the caller's message at the end of the logged text, and pass on the same Throwable instance.
 */
package app.games.internal;

import static org.junit.Assert.*;

import android.util.Log;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GamesLogTest {
    @Test
    public void passesCallerMessage() {
        Throwable cause = new Throwable();
        GamesLog.logWarning("t", "warned", cause);
        GamesLog.logError("t", "failed", cause);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // The warning is read second from the end because the error, logged after it, is the last
        // entry.
        var warning = logs.get(logs.size() - 2);
        var error = logs.get(logs.size() - 1);
        assertTrue(warning.type == Log.WARN && warning.msg.endsWith("warned") && warning.throwable == cause);
        assertTrue(error.type == Log.ERROR && error.msg.endsWith("failed") && error.throwable == cause);
    }
}
