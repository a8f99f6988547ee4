/*
 * Checks that TaggedLogger writes under one shared tag TAG with its own name "mine" in each
 * message. Arguments are formatted into the pattern. When formatting fails, the raw pattern and
 * arguments are kept. A level the tag does not allow returns 0 and writes nothing.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.util.Log;
import com.unity3d.player.UnityPlayerActivity;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaggedLoggerTest {
    static final String TAG = UnityPlayerActivity.a("113C2A2F0A3C3B2A");
    final TaggedLogger logger = new TaggedLogger("mine");

    /**
     * Returns the newest message under TAG; it throws if nothing was logged.
     */
    static String last() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(TAG);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void formatsArgsIntoTaggedMessage() {
        logger.logInfo("n=%d", 5);
        assertTrue(last().contains("mine") && last().endsWith("n=5"));
    }

    @Test
    public void badPatternKeepsMessageAndArgs() {
        // "%d" cannot take a String, so the message keeps the unformatted pattern and the argument
        // text.
        logger.logWarning("bad %d", "ARG");
        assertTrue(last().contains("bad %d") && last().contains("ARG"));
        // A lone "%" with no arguments comes out unchanged at the end of the message.
        logger.logError("100%");
        assertTrue(last().endsWith("100%"));
    }

    @Test
    public void levelNotLoggableGivesZero() {
        ShadowLog.setLoggable(TAG, Log.ERROR);
        // With the tag limited to ERROR, warning and debug both return 0, and only the error call
        // adds a log entry.
        assertEquals(0, logger.logWarning("w") + logger.logDebug("d"));
        logger.logError("e");
        assertEquals(1, ShadowLog.getLogsForTag(TAG).size());
    }
}
