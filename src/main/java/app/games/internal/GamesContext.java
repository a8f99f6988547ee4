/*
 * Process-wide holder for the games layer. It is built once by initialize and then read by the
 * static getters. initialize uses double-checked locking on instanceRef, so concurrent callers
 * create a single instance; it then starts the shortcut manager, the session watcher and the
 * client cache. Every getter first calls checkInitialized and then works on the stored instance.
 * The two client getters build fresh clients around the session manager's sign-in manager.
 */
package app.games.internal;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.RecallClient;
import com.unity3d.player.UnityPlayerActivity;

import java.util.concurrent.atomic.AtomicReference;

public final class GamesContext {
    private final Application application;
    private final AuthManagerHolder sessionManager;
    private final com.google.android.gms.games.internal.u_2 clientCache;
    private final com.google.android.gms.games.internal.v2.appshortcuts.e_2 shortcutManager;

    /**
     * Holds the single instance; it stays null until the first initialize call completes its
     * locked block.
     */
    private static final AtomicReference<GamesContext> instanceRef;
    /**
     * A plain static flag, set at the end of initialize, that checkInitialized passes to q_2.q.
     */
    private static boolean initialized;

    private GamesContext(Application application, AuthManagerHolder sessionManager,
            com.google.android.gms.games.internal.u_2 clientCache,
            com.google.android.gms.games.internal.v2.appshortcuts.e_2 shortcutManager) {
        this.application = application;
        this.sessionManager = sessionManager;
        this.clientCache = clientCache;
        this.shortcutManager = shortcutManager;
    }

    static {
        instanceRef = new AtomicReference<>();
        initialized = false;
    }

    public static void initialize(Context context) {
        Application application;

        com.google.android.gms.common.internal.q_2.a(context != null);
        // The unlocked read skips the lock once an instance exists. The second read inside the
        // lock stops two racing threads from both building one.
        if (instanceRef.get() == null) {
            synchronized (instanceRef) {
                if (instanceRef.get() == null) {
                    // Uses the application context when there is one. Otherwise context itself is
                    // cast, which throws ClassCastException if it is not an Application.
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        application = (Application) applicationContext;
                    } else {
                        application = (Application) context;
                    }
                    AuthManagerHolder authManagerHolder = AuthManagerHolder.getInstance(application);
                    com.google.android.gms.games.internal.u_2 clientCache =
                            com.google.android.gms.games.internal.u_2.a(application);
                    GamesContext gamesContext = new GamesContext(application, authManagerHolder, clientCache,
                            com.google.android.gms.games.internal.v2.appshortcuts.e_2.b(context));
                    // The instance is stored before its three components are started below.
                    instanceRef.set(gamesContext);
                    gamesContext.shortcutManager.a();
                    gamesContext.sessionManager.startWatching();
                    gamesContext.clientCache.b();
                }
            }
        }
        // Runs on every call, including calls that found an instance already stored.
        initialized = true;
    }

    public static void checkInitialized() {
        com.google.android.gms.common.internal.q_2.q(initialized, UnityPlayerActivity.a("113C2A2F0E32242A3D7D2B396729313876273C3D6F2C4B2A3C67283E222220322526344B2B7C67043E38233B36693B264F3B72172D313211283E2C3C1D4A247C2E2F393F3F283F20352B0666722F20236B342C36276F2D4F233E22257E"));
    }

    public static Application getApplication() {
        checkInitialized();
        return instanceRef.get().application;
    }

    /** The sign-in client of the games layer. */
    public static GamesSignInClient getGamesSignInClient() {
        checkInitialized();
        AuthManager authManager = instanceRef.get().sessionManager.getSignInManager();
        // Each call returns a new client. The client and its TokenFetcher wrap the same
        // AuthManager, so both act on one sign-in state.
        return new GamesSignInClientImpl(authManager, new TokenFetcher(authManager));
    }

    /** The recall client of the games layer. */
    public static RecallClient getRecallClient() {
        checkInitialized();
        GamesContext gamesContext = instanceRef.get();
        // Also a new object per call, built on the stored Application and the same sign-in manager
        // as the sign-in client.
        return new RecallClientImpl(gamesContext.application, gamesContext.sessionManager.getSignInManager());
    }
}
