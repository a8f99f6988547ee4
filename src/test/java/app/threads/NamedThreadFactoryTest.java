/*
 * Checks that NamedThreadFactory numbers thread names from 0 for each factory instance, runs the
 * given task, leaves the thread at priority 0, and refuses a null name.
 */
package app.threads;

import static com.unity3d.player.UnityPlayerActivity.a;
import static org.junit.Assert.*;

import android.os.Process;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NamedThreadFactoryTest {
    @Test
    public void namesThreadsPerFactoryAndRunsTask() throws Exception {
        AtomicBoolean ran = new AtomicBoolean();
        NamedThreadFactory factory = new NamedThreadFactory("pool");
        Thread first = factory.newThread(() -> ran.set(true));
        // Names are the prefix, then the text from UnityPlayerActivity.a("1A"), the counter, and
        // the text from a("1C"), so the second thread from the same factory gets 1.
        assertEquals("pool" + a("1A") + 0 + a("1C"), first.getName());
        assertEquals("pool" + a("1A") + 1 + a("1C"), factory.newThread(() -> {}).getName());
        // A second factory with the same name starts again at 0, so the counter belongs to each
        // instance, not to the class.
        assertEquals(first.getName(), new NamedThreadFactory("pool").newThread(() -> {}).getName());
        // Priority 10 is set before start and reads 0 after the thread has run, so running the
        // thread put its priority back to 0.
        Process.setThreadPriority((int) first.getId(), 10);
        first.start();
        first.join();
        assertTrue(ran.get());
        assertEquals(0, Process.getThreadPriority((int) first.getId()));
    }

    @Test(expected = NullPointerException.class)
    public void nullNameIsRejected() {
        new NamedThreadFactory(null);
    }
}
