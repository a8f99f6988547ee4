/*
 * Checks how Cut orders itself. BelowAll sorts below and AboveAll above every cut, including one
 * with a null endpoint. Ordinary cuts compare and are equal by their endpoints. Each extreme
 * describes itself only on its own side and throws AssertionError on the other. NaturalOrdering is
 * checked too: it sorts Integers ascending and rejects null.
 */
package app.games.internal;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CutTest {
    /**
     * The anonymous subclass leaves describing empty and fixes the hash at 0, so only Cut's own
     * compareTo and equals are exercised.
     */
    private static Cut cut(Comparable endpoint) {
        return new Cut(endpoint) {
            void describeAsLowerBound(StringBuilder sb) {}
            void describeAsUpperBound(StringBuilder sb) {}
            public int hashCode() { return 0; }
        };
    }

    @Test
    public void belowAllAndAboveAllBoundEveryCut() {
        // A null endpoint shows the two extremes never need to read the other cut's endpoint.
        Cut mid = cut(null);
        Cut below = BelowAll.INSTANCE, above = AboveAll.INSTANCE;
        assertTrue(below.compareTo(mid) < 0 && mid.compareTo(below) > 0 && below.compareTo(above) < 0);
        assertTrue(above.compareTo(mid) > 0 && mid.compareTo(above) < 0 && above.compareTo(below) > 0);
        assertEquals(0, below.compareTo(below) + above.compareTo(above));
        assertTrue(below.equals(below) && above.equals(above));
        assertFalse(below.equals(above) || mid.equals(below) || above.equals(mid) || below.equals("x"));
        StringBuilder sb = new StringBuilder();
        below.describeAsLowerBound(sb);
        above.describeAsUpperBound(sb);
        assertTrue(sb.length() > 0);
        // BelowAll can only be a lower bound and AboveAll only an upper one; the wrong side throws
        // AssertionError.
        assertThrows(AssertionError.class, () -> below.describeAsUpperBound(sb));
        assertThrows(AssertionError.class, () -> above.describeAsLowerBound(sb));
    }

    @Test
    public void cutsCompareByTheirEndpoints() {
        assertTrue(cut(1).compareTo(cut(2)) < 0 && cut(2).compareTo(cut(1)) > 0);
        assertTrue(cut(1).equals(cut(1)) && !cut(1).equals(cut(2)));
    }

    @Test
    public void naturalOrderingSortsAndRejectsNull() {
        List<Integer> l = new ArrayList<>(Arrays.asList(3, 1, 2));
        l.sort(NaturalOrdering.INSTANCE);
        assertEquals(Arrays.asList(1, 2, 3), l);
        // This Comparable always returns 0, so the NullPointerException must come from the null
        // argument, not from the comparison.
        Comparable<Object> any = o -> 0;
        assertThrows(NullPointerException.class, () -> NaturalOrdering.INSTANCE.compare(any, null));
    }
}
