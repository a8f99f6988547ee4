/*
 * Keeps one process-wide store over a private SharedPreferences file, which getInstance creates
 * lazily from the application context. loadAccount reads a fixed key to get the current account
 * value, then builds a second key from that value and parses the JSON stored there. clearAccount
 * removes the fixed key and, when it held a value, two entries whose keys are built from it. All
 * reads and removals go through readString and removeString, which take a per-instance lock.
 */
package account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.q_2;
import com.unity3d.player.UnityPlayerActivity;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

/**
 * Stores a signed-in account in SharedPreferences. Entries are keyed by a stored account value joined to a key prefix.
 */
public class AccountStore {
  /**
   * Class-wide lock used only while creating or fetching the instance; it is separate from the
   * per-instance lock that guards preference access.
   */
  private static final Lock instanceLock = new ReentrantLock();

  // Guarded by instanceLock.
  private static AccountStore instance;

  private final SharedPreferences prefs;
  /**
   * Held for one preference read or removal at a time, so a sequence such as clearAccount's read
   * followed by removals runs as separate locked steps.
   */
  private final Lock lock = new ReentrantLock();

  /**
   * Package-private so that other callers go through getInstance and share one store.
   */
  AccountStore(Context context) {
    this.prefs = context.getSharedPreferences(UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D003C3B202F3925"), Context.MODE_PRIVATE);
  }

  /**
   * Builds the store from context.getApplicationContext(), so the store never keeps a reference to
   * an Activity passed in. After the first call, the context argument is not used to build
   * anything.
   */
  public static AccountStore getInstance(Context context) {
    q_2.m(context);
    instanceLock.lock();

    AccountStore store;
    try {
      if (instance == null) {
        Context appContext = context.getApplicationContext();
        instance = new AccountStore(appContext);
      }

      // The value is copied into a local while the lock is held, so the method returns the
      // instance seen under the lock.
      store = instance;
    } finally {
      instanceLock.unlock();
    }

    return store;
  }

  /**
   * With prefix P and key V this gives P, then one fixed separator, then V, so each account value
   * gets its own entry under each prefix.
   */
  private static final String joinKey(String prefix, String key) {
    return prefix + UnityPlayerActivity.a("7B") + key;
  }

  /**
   * Returns null if the account value is missing or empty, if no JSON is stored under the derived
   * key, or if parsing throws JSONException.
   */
  public GoogleSignInAccount loadAccount() {
    GoogleSignInAccount account = null;

    final String accountValue = readString(UnityPlayerActivity.a("25352D373C3F3D082141283E2212392C38003D082C2D413A3C33"));
    // TextUtils.isEmpty rejects both null and "", so a derived key is never built from an absent
    // value.
    if (!TextUtils.isEmpty(accountValue)) {
      final String accountJsonKey = joinKey(UnityPlayerActivity.a("263F243125361A262940063C06223324232727"), accountValue);
      final String accountJson = readString(accountJsonKey);
      if (accountJson != null) {
        try {
          account = GoogleSignInAccount.k(accountJson);
        } catch (JSONException ignore) {
          // Unparsable data is treated as no stored account.
        }
      }
    }

    return account;
  }

  /**
   * Returns null for an absent key, because null is the default passed to getString.
   */
  protected final String readString(String key) {
    lock.lock();
    try {
      return prefs.getString(key, null);
    } finally {
      lock.unlock();
    }
  }

  /**
   * apply() changes the in-memory preferences at once and writes them to disk in the background,
   * so the method returns before the file is updated.
   */
  protected final void removeString(String key) {
    lock.lock();
    try {
      prefs.edit().remove(key).apply();
    } finally {
      lock.unlock();
    }
  }

  public final void clearAccount() {
    final String accountValueKey = UnityPlayerActivity.a("25352D373C3F3D082141283E2212392C38003D082C2D413A3C33");
    // The value is read before its key is removed, because the two derived keys below are built
    // from it.
    final String accountValue = readString(accountValueKey);

    removeString(accountValueKey);

    // With an absent or empty value, only the fixed key is removed.
    if (TextUtils.isEmpty(accountValue)) {
      return;
    }

    removeString(joinKey(UnityPlayerActivity.a("263F243125361A262940063C06223324232727"), accountValue));
    removeString(joinKey(UnityPlayerActivity.a("263F243125361A262940063C08312422392720"), accountValue));
  }
}
