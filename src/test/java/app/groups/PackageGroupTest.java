/*
 * Checks that PackageGroup equality and hashCode depend on the name and on item order, that
 * toString shows the name and the item list, and that a null list is refused.
 */
package app.groups;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PackageGroupTest {
    @Test
    public void equalityFollowsNameAndItemOrder() {
        GroupEntry x = new GroupEntry(), y = new GroupEntry();
        PackageGroup group = new PackageGroup("g", asList(x, y));
        // A separate ArrayList holding the same items in the same order still counts as equal, so
        // only contents and order matter.
        PackageGroup same = new PackageGroup("g", new ArrayList<>(asList(x, y)));
        assertEquals(group, same);
        assertEquals(group.hashCode(), same.hashCode());
        assertNotEquals(group, new PackageGroup("g", asList(y, x)));
        assertNotEquals(group, new PackageGroup("h", asList(x, y)));
        String text = new PackageGroup("name1", asList(x)).toString();
        assertTrue(text, text.contains("name1") && text.contains(asList(x).toString()));
    }

    @Test(expected = NullPointerException.class)
    public void nullItemsAreRejected() {
        new PackageGroup("g", null);
    }
}
