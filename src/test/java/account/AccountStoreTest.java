/*
 * Checks AccountStore against the preferences file it reads, inside Robolectric's application.
 * Each test writes keys straight into SharedPreferences, calls loadAccount or clearAccount, and
 * then inspects what is left in the file.
 */
package account;

import static com.unity3d.player.UnityPlayerActivity.a;
import static org.junit.Assert.*;

import android.content.*;
import java.util.Collections;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {
    static final String ACCOUNT = a("25352D373C3F3D082141283E2212392C38003D082C2D413A3C33");
    /**
     * The JSON key of an account is this prefix followed by the account value, as JSON shows for
     * the value "acc".
     */
    static final String JSON_PREFIX = a("263F243125361A262940063C06223324232727") + a("7B");
    static final String JSON = JSON_PREFIX + "acc";
    final Context app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs =
            app.getSharedPreferences(a("223F26782E3C2628224B6133292522243F2D7D2E223D003C3B202F3925"), 0);
    final AccountStore store = new AccountStore(app);

    @Test
    public void loadsAccountAndClearRemovesItsKeys() {
        // Seeds the account, its JSON, an unrelated "keep" key and a second key ending in "acc";
        // after clearing, only the unrelated key may remain.
        prefs.edit().putString(ACCOUNT, "acc").putString(JSON, "{\"id\":\"p1\"}").putString("keep", "y")
                .putString(a("263F243125361A262940063C08312422392720") + a("7B") + "acc", "x").commit();
        assertNotNull(store.loadAccount());
        store.clearAccount();
        assertEquals(Collections.singletonMap("keep", "y"), prefs.getAll());
        assertNull(store.loadAccount());
    }

    @Test
    public void missingOrInvalidJsonGivesNull() {
        prefs.edit().putString(ACCOUNT, "acc").commit();
        // An account value without its JSON loads as null, and JSON that does not parse loads as
        // null too.
        assertNull(store.loadAccount());
        prefs.edit().putString(JSON, "{not json").commit();
        assertNull(store.loadAccount());
    }

    @Test
    public void emptyAccountValueLoadsNothingAndClearsOnlyItsOwnKey() {
        assertNull(store.loadAccount());
        // An empty account value makes the JSON key equal JSON_PREFIX itself; loading still gives
        // null, and clearing leaves that entry in place.
        prefs.edit().putString(ACCOUNT, "").putString(JSON_PREFIX, "{\"id\":\"p1\"}").commit();
        assertNull(store.loadAccount());
        store.clearAccount();
        assertEquals(Collections.singletonMap(JSON_PREFIX, "{\"id\":\"p1\"}"), prefs.getAll());
    }
}
