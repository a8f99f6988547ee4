/*
 * Checks that Preconditions, ArrayChecks, CollectionChecks and ArgumentErrorBuilder throw the
 * right exception type and name the offending values in its message. msg returns the message of
 * the required exception. has splits the message on runs of characters other than word characters
 * and '-'. It then requires each value to appear as a whole token, so -4 matches as itself and 4
 * is not found inside 14.
 */
package app.games.internal;

import static app.games.internal.Preconditions.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChecksTest {
    private static final Class<IllegalArgumentException> IAE = IllegalArgumentException.class;
    private static final Class<NullPointerException> NPE = NullPointerException.class;

    private static String msg(Class<? extends Throwable> type, ThrowingRunnable r) {
        return assertThrows(type, r).getMessage();
    }

    private static String oob(ThrowingRunnable r) {
        return msg(IndexOutOfBoundsException.class, r);
    }

    private static void has(String m, Object... values) {
        for (Object v : values) {
            assertTrue(m, Arrays.asList(m.split("[^-\\w]+")).contains(String.valueOf(v)));
        }
    }

    @Test
    public void checkArgumentFillsTemplateInOrderAndAppendsExtras() {
        // A true condition never builds a message, so a null template is fine.
        checkArgument(true, null, 1, 2);
        assertEquals("a1b2c", msg(IAE, () -> checkArgument(false, "a%sb%sc", 1, 2)));
        // Surplus arguments are appended in brackets ("x1 [2]"). A template without %s puts every
        // argument there, and null prints as "null".
        assertEquals("x1 [2]", msg(IAE, () -> checkArgument(false, "x%s", 1, 2)));
        assertEquals("t [1, null]", msg(IAE, () -> checkArgument(false, "t", 1, null)));
    }

    @Test
    public void indexChecksReportTheBadValue() {
        // An element index must satisfy 0 <= index < size and is returned unchanged. A bad index
        // names the index and size, and a negative size is an IllegalArgumentException ending with
        // that size.
        assertEquals(2, checkElementIndex(2, 3, ""));
        has(oob(() -> checkElementIndex(5, 3, "")), 5, 3);
        has(oob(() -> checkElementIndex(-4, -1, "")), -4);
        assertTrue(msg(IAE, () -> checkElementIndex(0, -7, "")).endsWith("-7"));
        // A position index may equal the size, so 3 of 3 is valid.
        assertEquals(3, checkPositionIndex(3, 3, ""));
        has(oob(() -> checkPositionIndex(4, 3, "")), 4, 3);
        has(oob(() -> checkPositionIndex(-4, 3, "")), -4);
        assertTrue(msg(IAE, () -> checkPositionIndex(0, -7, "")).endsWith("-7"));
        // A start and end range must satisfy 0 <= start <= end <= size. For (2, 1, 3) the message
        // names both 1 and 2.
        checkPositionIndexes(0, 3, 3);
        checkPositionIndexes(3, 3, 3);
        has(oob(() -> checkPositionIndexes(-4, 2, 3)), -4);
        has(oob(() -> checkPositionIndexes(4, 2, 3)), 4, 3);
        has(oob(() -> checkPositionIndexes(1, 5, 3)), 5, 3);
        has(oob(() -> checkPositionIndexes(2, 1, 3)), 1, 2);
    }

    @Test
    public void nullAndNegativeChecksNameTheCulprit() {
        Object[] a = {"x", null};
        // The same array comes back when its first n entries are non-null; with n of 2, the null
        // at index 1 is reported by index.
        assertSame(a, ArrayChecks.checkElementsNotNull(a, 1));
        assertTrue(msg(NPE, () -> ArrayChecks.checkElementsNotNull(a, 2)).endsWith("1"));
        // A null key's message ends with its value, and a null value's message contains its key.
        assertTrue(msg(NPE, () -> CollectionChecks.checkEntryNotNull(null, "vv")).endsWith("vv"));
        assertTrue(msg(NPE, () -> CollectionChecks.checkEntryNotNull("kk", null)).contains("kk"));
        assertEquals(0, CollectionChecks.checkNonNegative(0, "rr"));
        // A negative count gives a message that starts with the name and ends with the value.
        String m = msg(IAE, () -> CollectionChecks.checkNonNegative(-3, "rr"));
        assertTrue(m, m.startsWith("rr") && m.endsWith("-3"));
        String dup = new ArgumentErrorBuilder("qq", "rr", "ss").buildException().getMessage();
        // The message holds qq, rr, qq again and finally ss, in that order.
        assertTrue(dup, dup.matches("(?s).*qq.*rr.*qq.*ss"));
    }
}
