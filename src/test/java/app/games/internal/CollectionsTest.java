/*
 * Checks ImmutableList, KeyValueArrayMap and LookaheadIterator against java.util contracts. These
 * cover equality and hash codes that match plain lists and HashMap, reversal, sublists, searching,
 * copying into arrays, and bidirectional iteration. They also cover rejection of nulls and of
 * mutation. list builds through the ImmutableList.toImmutableList collector, so each list goes
 * through that path.
 */
package app.games.internal;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    private static ImmutableList<Object> list(Object... a) {
        return (ImmutableList<Object>) Stream.of(a).collect(ImmutableList.toImmutableList());
    }

    @Test
    public void collectsReversesSlicesAndRejectsNull() {
        ImmutableList<Object> l = list("a", "b", "a", "c");
        List<Object> plain = asList("a", "b", "a", "c");
        // Equality holds in both directions with array-backed and linked lists, and the hash code
        // follows the List formula.
        assertTrue(l.equals(plain) && l.equals(new LinkedList<>(plain)) && plain.equals(l));
        assertFalse(l.equals(asList("a", "b", "a")) || l.equals(new LinkedList<>(asList("a", "b", "a", "d"))));
        assertEquals(plain.hashCode(), l.hashCode());
        ImmutableList<Object> r = l.reverse();
        assertEquals(asList("c", "a", "b", "a"), r);
        // Reversing twice returns the original instance, not a copy.
        assertSame(l, r.reverse());
        // Traced: l is a,b,a,c, so "a" sits at 0 and 2. r is c,a,b,a, so "a" sits at 1 and 3. null
        // and missing values give -1.
        assertEquals(asList(0, 2, 1, 3, -1, -1), asList(l.indexOf("a"), l.lastIndexOf("a"),
                r.indexOf("a"), r.lastIndexOf("a"), l.indexOf(null), r.indexOf("z")));
        assertTrue(l.contains("c") && r.contains("b") && !l.contains(null) && !r.contains(null) && !l.contains("z"));
        // sub is b,a,c. Its sublists index relative to sub, and r's sublist 1..3 is a,b.
        ImmutableList<Object> sub = l.subList(1, 4);
        assertEquals(asList("b", "a"), sub.subList(0, 2));
        assertArrayEquals(new Object[] {"a", "c"}, sub.subList(1, 3).toArray());
        assertArrayEquals(new Object[] {"a", "b"}, r.subList(1, 3).toArray());
        Object[] joined = new Object[9];
        // copyIntoArray returns the index after its last copied element. r fills 1..4 and returns
        // 5, l fills 5..8 and returns 9, and index 0 stays null.
        assertEquals(9, l.copyIntoArray(joined, r.copyIntoArray(joined, 1)));
        assertEquals(asList(null, "c", "a", "b", "a", "a", "b", "a", "c"), asList(joined));
        // A sublist bounds its own size, so index 3 fails even though the parent has one.
        assertThrows(IndexOutOfBoundsException.class, () -> l.subList(0, 3).get(3));
        // A full-range sublist is the list itself, and empty ranges and empty collections share
        // the single empty instance.
        assertSame(l, l.subList(0, 4));
        assertSame(ImmutableList.empty(), l.subList(1, 1));
        assertSame(ImmutableList.empty(), list());
        ImmutableList<Object> one = ImmutableList.of("x");
        // A one-element list is its own reverse.
        assertSame(one, one.reverse());
        assertEquals(asList("x"), one);
        assertThrows(NullPointerException.class, () -> ImmutableList.of(null));
        assertThrows(NullPointerException.class, () -> list("a", null));
    }

    @Test
    public void iteratorsMoveBothWaysAndRejectChanges() {
        ImmutableList<Object> l = list("a", "b", "c");
        // Starting at the end, next fails and previous gives "c". The indexes then stand at 1 and
        // 2, and next returns "c" again.
        ListIterator<Object> it = l.listIterator(3);
        assertThrows(NoSuchElementException.class, it::next);
        assertEquals("c", it.previous());
        assertEquals(asList(1, 2), asList(it.previousIndex(), it.nextIndex()));
        assertEquals("c", it.next());
        ListIterator<Object> start = l.listIterator();
        assertThrows(NoSuchElementException.class, start::previous);
        // A start index above the size is rejected, including 1 on an empty list.
        assertThrows(IndexOutOfBoundsException.class, () -> l.listIterator(4));
        assertThrows(IndexOutOfBoundsException.class, () -> ImmutableList.empty().listIterator(1));
        assertThrows(UnsupportedOperationException.class, () -> start.remove());
        assertThrows(UnsupportedOperationException.class, () -> l.add("d"));
    }

    @Test
    public void readsTheKeyValueArrayLikeAHashMap() {
        // The backing array alternates keys and values, and the count of 2 limits the map to the
        // first two pairs, so "c" lies outside it.
        Map<Object, Object> m = new KeyValueArrayMap<>(new Object[] {"a", 1, "b", 2, "c", 3}, 2);
        Map<Object, Object> h = new HashMap<>();
        h.put("a", 1);
        h.put("b", 2);
        assertTrue(m.equals(h) && h.equals(m) && m.entrySet().equals(h.entrySet()));
        assertEquals(h.hashCode(), m.hashCode());
        assertEquals(h.keySet(), m.keySet());
        // Values come back in array order.
        assertEquals(asList(1, 2), asList(m.values().toArray()));
        // Keys outside the counted pairs, and a null key, read as absent.
        assertEquals(asList(2, null, null, 9), asList(m.get("b"), m.get("c"), m.get(null), m.getOrDefault("z", 9)));
        assertTrue(m.containsKey("a") && m.containsValue(2));
        assertFalse(m.containsKey("c") || m.containsValue("a"));
        h.put("b", 3);
        // Changing one value in the HashMap breaks equality.
        assertNotEquals(m, h);
        assertThrows(UnsupportedOperationException.class, () -> m.put("d", 4));
        // A null value or a null key inside the counted pairs is rejected at construction.
        assertThrows(NullPointerException.class, () -> new KeyValueArrayMap<>(new Object[] {"a", null}, 1));
        assertThrows(NullPointerException.class, () -> new KeyValueArrayMap<>(new Object[] {"a", 1, null, 2}, 2));
    }

    @Test
    public void toStringListsEntriesInOrder() {
        assertEquals("{}", new KeyValueArrayMap<>(new Object[0], 0).toString());
        assertEquals(Collections.singletonMap("a", 1).toString(), new KeyValueArrayMap<>(new Object[] {"a", 1}, 1).toString());
        String two = new KeyValueArrayMap<>(new Object[] {"a", 1, "b", 2}, 2).toString();
        // Entries appear in array order, and the length check requires some separator between
        // them.
        assertTrue(two, two.startsWith("{a=1") && two.endsWith("b=2}") && two.length() > 8);
    }

    @Test
    public void peeksWithoutAdvancingAndGuardsRemove() {
        List<Object> src = new ArrayList<>(asList("a", null, "c"));
        // peek shows the next element without consuming it, and a null element is peeked and
        // returned like any other.
        LookaheadIterator it = new LookaheadIterator(src.iterator());
        assertEquals("a", it.peek());
        assertEquals("a", it.peek());
        assertEquals("a", it.next());
        assertNull(it.peek());
        assertNull(it.next());
        // remove right after next removes the null from src.
        it.remove();
        assertEquals("c", it.peek());
        assertTrue(it.hasNext());
        // After a peek, remove is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, it::remove);
        assertEquals("c", it.next());
        assertFalse(it.hasNext());
        // peek past the end throws rather than returning null, and src has lost only the null.
        assertThrows(NoSuchElementException.class, it::peek);
        assertEquals(asList("a", "c"), src);
    }
}
