/*
 * Drives the games sign-in client end to end against a simulated Play services device that Host
 * installs, with a Unity activity whose resume starts sign-in. Each test first clears shared
 * static state. It then installs a store package at a chosen version, starts sign-in and runs
 * queued work with Host.idle. Next it answers the resolution with an activity result. Finally it
 * checks the device's recorded sign-in requests and the outcome of the tasks. Calls made before
 * sign-in settles are expected to wait, then either run or fail with the signed-out status. The
 * last test covers best-effort snapshot writes through GamesClient.
 */
package app.games.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.RecallAccess;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.zzi;
import com.google.android.gms.tasks.Task;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import playservices.Host;
import playservices.PlayServicesDevice;

/** Jobs 1 to 7: sign-in, calls held while signing in, server-side access, recall, snapshots. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    private Application application;
    private PlayServicesDevice device;
    private ActivityController<UnityPlayerActivity> game;
    private GamesSignInClient client;

    @Before
    public void startGame() throws Exception {
        // Every AtomicReference field of GamesContext and AuthManagerHolder is set to null by
        // reflection, so state left there by an earlier test in the same JVM cannot leak into this
        // one. Reading with field.get(null) means the loop relies on these fields being static.
        for (Class<?> type : new Class<?>[] {GamesContext.class, AuthManagerHolder.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == AtomicReference.class) {
                    field.setAccessible(true);
                    ((AtomicReference<?>) field.get(null)).set(null);
                }
            }
        }
        application = RuntimeEnvironment.getApplication();
        device = Host.installDevice(application);
        // The activity is created and started but not resumed, so each test decides when the
        // resume happens and, with it, when a pending sign-in can show its resolution.
        game = Robolectric.buildActivity(UnityPlayerActivity.class).create().start();
        GamesContext.initialize(game.get());
        client = GamesContext.getGamesSignInClient();
    }

    /**
     * Runs all pending work before reading the result, since Task.getResult throws on a task that
     * is still incomplete or has failed.
     */
    private static Object result(Task task) {
        Host.idle();
        return task.getResult();
    }

    /**
     * Casts the failure to ApiException, so a task with no exception gives a NullPointerException
     * here and a task failed by another exception type gives a ClassCastException, rather than a
     * wrong code.
     */
    private static int failure(Task task) {
        Host.idle();
        return ((ApiException) task.getException()).getStatusCode();
    }

    /**
     * Collects the type of each recorded sign-in request in the order getSignInRequests gives
     * them, so a whole sequence such as [1, 2] can be compared at once.
     */
    private List<Integer> requestTypes() {
        List<Integer> types = new ArrayList<>();
        device.getSignInRequests().forEach(request -> types.add(request.getType()));
        return types;
    }

    /** Signs in interactively, the person answering the resolution with resultCode. */
    Task signIn(int storeVersion, int resultCode) {
        Host.installStore(application, storeVersion);
        Task signIn = client.signIn();
        game.resume();
        Host.idle();
        Host.answerResolution(game.get(), resultCode);
        return signIn;
    }

    @Test
    public void startSignsInSilentlyWhenAnActivityResumes() {
        assertSame(application, GamesContext.getApplication());
        Host.installStore(application, 82470600);
        game.resume();
        Host.idle();
        // answerResolution is asserted true here and false in the test without a store package.
        assertTrue(Host.answerResolution(game.get(), Activity.RESULT_OK));
        assertEquals(List.of(0, 2), requestTypes());
        assertSame(AuthenticationResult.zza, result(client.isAuthenticated()));
    }

    @Test
    public void interactiveSignInLaunchesTheResolutionAndRetriesWithItsResult() {
        assertSame(AuthenticationResult.zza, result(signIn(82470600, Activity.RESULT_OK)));
        assertEquals(List.of(1, 2), requestTypes());
        assertSame(AuthenticationResult.zza, result(client.isAuthenticated()));
        // An interactive request while signed in is dropped.
        assertSame(AuthenticationResult.zza, result(client.signIn()));
        // The count stays at two, so the third signIn completed with zza without sending a request
        // to the device.
        assertEquals(2, device.getSignInRequests().size());
    }

    @Test
    public void beforeAnyAttemptTheStatusIsDeveloperError() {
        // Nothing has started sign-in yet, so both calls fail with status 10 instead of being
        // held.
        assertEquals(10, failure(client.isAuthenticated()));
        assertEquals(10, failure(client.requestServerSideAccess("server", false)));
    }

    @Test
    public void callsMadeWhileSigningInWaitThenRun() {
        Host.installStore(application, 82470600);
        client.signIn();
        Task code = client.requestServerSideAccess("server", false);
        game.resume();
        Host.idle();
        // The code request was made while sign-in was pending. It stays incomplete through the
        // resume and idle, and resolves to code-server only after the resolution is answered.
        assertFalse(code.isComplete());
        Host.answerResolution(game.get(), Activity.RESULT_OK);
        assertEquals("code-server", result(code));
    }

    @Test
    public void aCancelledResolutionEndsSignedOutAndFailsQueuedCalls() {
        Host.installStore(application, 82470600);
        Task signIn = client.signIn();
        Task code = client.requestServerSideAccess("server", false);
        game.resume();
        Host.idle();
        assertTrue(Host.answerResolution(game.get(), Activity.RESULT_CANCELED));
        // A cancelled resolution ends the attempt with zzb, and the held request fails with status
        // 4 instead of staying pending.
        assertSame(AuthenticationResult.zzb, result(signIn));
        assertEquals(4, failure(code));
    }

    @Test
    public void aSilentRequestDuringAnInteractiveAttemptRetriesOnceSilently() {
        Host.installStore(application, 82470600);
        Task signIn = client.signIn();
        // signInSilently is called straight on the sign-in manager while the interactive attempt
        // is still pending.
        AuthManagerHolder.getInstance(application).getSignInManager().signInSilently();
        Host.idle();
        // No activity is resumed, so the resolution is not launched and the silent retry follows.
        assertEquals(List.of(1, 0), requestTypes());
        assertSame(AuthenticationResult.zzb, result(signIn));
    }

    @Test
    public void aMissingStorePackageEndsSignedOutAndCallsFail() {
        // No store package is installed in this test, so no resolution is answered. The held call
        // fails with 4, and so does a call made after sign-in has ended.
        Task signIn = client.signIn();
        Task queued = client.requestServerSideAccess("server", false);
        game.resume();
        Host.idle();
        assertFalse(Host.answerResolution(game.get(), Activity.RESULT_OK));
        assertSame(AuthenticationResult.zzb, result(signIn));
        assertEquals(4, failure(queued));
        assertEquals(4, failure(client.requestServerSideAccess("server", false)));
    }

    @Test
    public void anOldStorePackageEndsSignedOut() {
        // Store version 82470599, one below the version the other tests use, ends sign-in with zzb
        // after a single request of type 1 and no follow-up.
        assertSame(AuthenticationResult.zzb, result(signIn(82470599, Activity.RESULT_OK)));
        assertEquals(List.of(1), requestTypes());
    }

    @Test
    public void serverSideAccessGivesACodeWithAndWithoutScopes() {
        signIn(82470600, Activity.RESULT_OK);
        assertEquals("code-server", result(client.requestServerSideAccess("server", false)));
        AuthCodeResult access = (AuthCodeResult) result(client.requestServerSideAccess("server", true, Arrays.asList(AuthScope.EMAIL)));
        assertEquals("code-server-refreshed", access.getServerAuthCode());
        assertEquals(Arrays.asList(AuthScope.EMAIL), access.getGrantedScopes());
    }

    @Test
    public void serverSideAccessRejectsBadArgumentsAndFailsSignedOut() {
        assertThrows(NullPointerException.class, () -> client.requestServerSideAccess(null, false, new ArrayList<>()));
        assertThrows(IllegalArgumentException.class, () -> client.requestServerSideAccess("", false, new ArrayList<>()));
        assertThrows(IllegalArgumentException.class, () -> client.requestServerSideAccess("server", false, null));
        assertThrows(IllegalArgumentException.class,
                () -> client.requestServerSideAccess("server", false, Arrays.asList(AuthScope.EMAIL, null)));
        signIn(82470600, Activity.RESULT_CANCELED);
        assertEquals(4, failure(client.requestServerSideAccess("server", false, new ArrayList<>())));
    }

    @Test
    public void recallAccessWaitsForSignInThenAsksTheGamesService() {
        Host.installStore(application, 82470600);
        client.signIn();
        Task recall = GamesContext.getRecallClient().requestRecallAccess();
        game.resume();
        Host.idle();
        assertFalse(recall.isComplete());
        Host.answerResolution(game.get(), Activity.RESULT_OK);
        assertTrue(((RecallAccess) result(recall)).getSessionId().startsWith("recall-"));
    }

    @Test
    public void recallAccessFailsWithTheServiceStatusWhenSignedOut() {
        signIn(82470600, Activity.RESULT_CANCELED);
        assertEquals(4, failure(GamesContext.getRecallClient().requestRecallAccess()));
    }

    @Test
    public void snapshotWriteSendsTheDataOfClosedContentsAndRefusesClosedOnes() {
        GamesClient games = new GamesClient(application, zzi.zza().zzd());
        SnapshotContents contents = new SnapshotContents(new byte[] {1, 2});
        TaskApiCall write = TaskApiCall.builder().run(new SnapshotWriteCall(() -> contents)).build();
        assertEquals(null, result(games.doBestEffortWrite(write)));
        assertTrue(contents.isClosed());
        assertTrue(Arrays.equals(new byte[] {1, 2}, device.getSnapshots().get(0).getContents()));
        Task again = games.doBestEffortWrite(write);
        // Host.idle is used directly instead of result, because getResult would throw on this
        // failed task.
        Host.idle();
        assertTrue(again.getException() instanceof IllegalStateException);
        assertEquals(1, device.getSnapshots().size());
    }
}
