/*
 * Covers three small value types: ResultCodes names, the Bundle built by ClientState, and the
 * success and failure forms of TokenResult.
 */
package app.games.internal;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import com.google.android.gms.common.api.Status;
import com.unity3d.player.UnityPlayerActivity;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallValuesTest {
    @Test
    public void resultCodesHaveDistinctNames() {
        // Codes 0, 1 and 2 must give three different names. An unknown code such as 7 throws, with
        // the code at the end of the message.
        assertEquals(3, new HashSet<>(Arrays.asList(ResultCodes.nameOf(0), ResultCodes.nameOf(1), ResultCodes.nameOf(2))).size());
        assertTrue(assertThrows(IllegalArgumentException.class, () -> ResultCodes.nameOf(7)).getMessage().endsWith("7"));
    }

    @Test
    public void clientStateBundlesEachCounterUnderItsKey() {
        Binder binder = new Binder();
        ClientState c = new ClientState(5, binder);
        assertSame(binder, c.binder);
        c.pendingCount = 2;
        c.errorCount = 3;
        c.sessionCount = 4;
        c.timeoutCount = 6;
        Bundle b = c.toBundle();
        String[] keys = {"343B2E38473B2B", "37203C3E422E2B0E25", "3F2C293A", "27263F", "212028265A", "31263B3A4122"};
        int[] want = {5, -1, 2, 3, 4, 6};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(want[i], b.getInt(UnityPlayerActivity.a("313F3B23391F262C2F5A263D29083E2D3967" + keys[i]), 99));
        }
        assertEquals(6, b.size());
    }

    @Test
    public void tokenResultSuccessAndFailure() {
        TokenResult ok = TokenResult.success("t");
        assertTrue(ok.isSuccess());
        assertEquals("t", ok.getData());
        assertNull(ok.getResolution());
        assertEquals(TokenResult.success("t"), ok);
        assertNotEquals(TokenResult.success("u"), ok);
        // A failure carries a Status and no data. Equality and hashCode follow the status code (8
        // equals 8, not 7), and a success Status is refused.
        TokenResult bad = TokenResult.failure(new Status(4));
        assertFalse(bad.isSuccess());
        assertNull(bad.getData());
        assertEquals(TokenResult.failure(new Status(8)), TokenResult.failure(new Status(8)));
        assertEquals(TokenResult.failure(new Status(8)).hashCode(), TokenResult.failure(new Status(8)).hashCode());
        assertNotEquals(TokenResult.failure(new Status(8)), TokenResult.failure(new Status(7)));
        assertThrows(IllegalArgumentException.class, () -> TokenResult.failure(Status.RESULT_SUCCESS));
    }
}
