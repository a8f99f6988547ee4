/*
 * Round-trips StringPairParcelable, StringParcelable and IntentParcelable through one shared
 * Parcel, including null fields. It also checks their equals, hashCode and toString.
 */
package app.games.internal;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {
    /**
     * Writes all items back to back into one Parcel, then reads the same number back with the
     * creator. A dataAvail of 0 shows that every read used up exactly what its write produced. A
     * field written but never read, or the reverse, would leave bytes over or run short.
     */
    private static <T> List<T> roundTrip(Parcelable.Creator<T> creator, Parcelable... items) {
        Parcel p = Parcel.obtain();
        for (Parcelable item : items) {
            item.writeToParcel(p, 0);
        }
        // Reads start at the current position, which sits at the end after writing, so it is reset
        // to 0 first.
        p.setDataPosition(0);
        List<T> out = new ArrayList<>();
        for (Parcelable item : items) {
            out.add(creator.createFromParcel(p));
        }
        assertEquals(0, p.dataAvail());
        return out;
    }

    @Test
    public void stringParcelablesRoundTripBackToBack() {
        // half has a null first field. It must come back equal to itself, yet differ from pair,
        // which has the same second field.
        StringPairParcelable pair = new StringPairParcelable("f", "s"), half = new StringPairParcelable(null, "s");
        assertEquals(asList(pair, half), roundTrip(StringPairParcelable.CREATOR, pair, half));
        assertEquals(pair.hashCode(), new StringPairParcelable("f", "s").hashCode());
        assertNotEquals(pair, half);
        assertNotEquals(pair, new StringPairParcelable("f", "t"));
        StringParcelable s = new StringParcelable("v"), none = new StringParcelable(null);
        assertEquals(asList(s, none), roundTrip(StringParcelable.CREATOR, s, none));
        assertNotEquals(s, none);
        assertEquals(s.hashCode(), new StringParcelable("v").hashCode());
        String text = new StringPairParcelable("one", "two").toString() + new StringParcelable("three");
        assertTrue(text, text.contains("one") && text.contains("two") && text.contains("three"));
    }

    @Test
    public void intentParcelableRoundTrips() {
        Intent intent = new Intent("x.act");
        // wrap accepts null, and the null wrapper round-trips to an equal object. Two wraps of the
        // same Intent are equal, and the action survives the trip into toString.
        IntentParcelable i = IntentParcelable.wrap(intent), none = IntentParcelable.wrap(null);
        List<IntentParcelable> back = roundTrip(IntentParcelable.CREATOR, i, none);
        assertTrue(back.get(0).toString().contains("x.act"));
        assertEquals(none, back.get(1));
        assertEquals(i, IntentParcelable.wrap(intent));
        assertNotEquals(i, none);
    }
}
