/*
 * Checks the value types of games.model. GameEntity must survive a Parcel round trip, and its
 * equals must depend on each of its six constructor values. ResourceStrings must give every public
 * field a non-empty string, 39 distinct values in all. A GameEntity copied from any GameData
 * implementation must equal that data and an entity built from the same values.
 */
package games.model;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import com.unity3d.player.UnityPlayerActivity;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameModelTest {
    @Test
    public void gameEntityRoundTripsThroughParcelAndComparesAllSixValues() {
        Uri i = Uri.parse("a:1"), h = Uri.parse("b:2"), f = Uri.parse("c:3");
        GameEntity e = new GameEntity("g", "n", 42L, i, null, f);
        Parcel p = Parcel.obtain();
        e.writeToParcel(p, 0);
        // Rewinds the parcel so createFromParcel reads from the start rather than past the written
        // data.
        p.setDataPosition(0);
        GameEntity back = GameEntity.CREATOR.createFromParcel(p);
        assertEquals(e, back);
        assertEquals(e.hashCode(), back.hashCode());
        assertFalse(e.equals(null) || e.equals("g"));
        // Each entity differs from e in exactly one position: id, name, timestamp, icon set to
        // null, hi-res set, featured set to null. So every field must take part in equals.
        GameEntity[] others = {new GameEntity("x", "n", 42L, i, null, f), new GameEntity("g", "x", 42L, i, null, f),
            new GameEntity("g", "n", 7L, i, null, f), new GameEntity("g", "n", 42L, null, null, f),
            new GameEntity("g", "n", 42L, i, h, f), new GameEntity("g", "n", 42L, i, null, null)};
        for (GameEntity o : others) {
            assertNotEquals(e, o);
        }
    }

    @Test
    public void resourceStringsAreSetAndDistinct() throws Exception {
        ResourceStrings r = new ResourceStrings(null);
        Set<Object> seen = new HashSet<>();
        // getFields returns public fields only, inherited ones included; a non-String value would
        // fail the cast and so fail the test.
        for (Field field : ResourceStrings.class.getFields()) {
            assertFalse(field.getName(), TextUtils.isEmpty((String) field.get(r)));
            seen.add(field.get(r));
        }
        assertEquals(39, seen.size());
        // The expected strings come from UnityPlayerActivity.a, tying these fields to that
        // helper's output rather than to literals.
        assertEquals(UnityPlayerActivity.a("24283F333B3D2823115E23333E2422143F2D"), r.textC);
        assertEquals(UnityPlayerActivity.a("2F25273A2E32242A3C713B3320"), new ResourceStrings("p").textUpperC);
    }

    @Test
    public void anyGameDataWithTheSameValuesEqualsItsCopy() {
        Uri icon = Uri.parse("a:1");
        // An anonymous GameData rather than a GameEntity, so equals must compare through the
        // GameData getters instead of requiring the same class.
        GameData data = new GameData() {
            public String getGameId() { return "gid1"; }
            public String getDisplayName() { return "name1"; }
            public long getLastUpdated() { return 42L; }
            public Uri getIconUri() { return icon; }
            public Uri getHiResUri() { return null; }
            public Uri getFeaturedUri() { return null; }
        };
        GameEntity copy = new GameEntity(data);
        assertTrue(copy.equals(data) && copy.equals(new GameEntity("gid1", "name1", 42L, icon, null, null)));
        // The static hashOf of the data must match the copy's hashCode, keeping equal values in
        // the same hash bucket.
        assertEquals(GameEntity.hashOf(data), copy.hashCode());
        // freeze hands back the entity itself rather than a new copy.
        assertSame(copy, copy.freeze());
        String text = copy.toString();
        assertTrue(text, text.contains("gid1") && text.contains("name1") && text.contains("42") && text.contains("a:1"));
    }
}
