/*
 * Runs a game's calls through the library end to end, printing each outcome instead of asserting.
 * Setup order matters: the device and the store package are installed before the activity is
 * created. GamesContext is initialized with that activity before any client is fetched. signIn is
 * started before resume, and the resolution is answered only after idling. Later steps build on
 * the signed-in state: server access, recall, a snapshot write, the auth callback, a revoke, and
 * the auth callback again.
 */
package app.games.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import auth.AuthApi;
import auth.AuthGoogleApi;
import auth.CallbackProxy;
import auth.CallbackStub;
import auth.SignInServiceClient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.common.internal.x_2;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;
import com.unity3d.player.UnityPlayerActivity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import playservices.Host;
import playservices.PlayServicesDevice;

/**
 * The example: a game's calls into the library, with Robolectric as the host and the stand-in
 * Play services device answering. Not a test: run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesExample {
    @Test
    public void run() {
        Application application = RuntimeEnvironment.getApplication();
        PlayServicesDevice device = Host.installDevice(application);
        Host.installStore(application, 82470600);
        // The activity is created and started but not yet resumed, so signIn is requested while
        // the game is in the background.
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).create().start();
        Activity activity = game.get();

        GamesContext.initialize(activity);
        System.out.println("initialized, application: " + GamesContext.getApplication().getPackageName());
        GamesSignInClient signInClient = GamesContext.getGamesSignInClient();
        Task signIn = signInClient.signIn();
        // Resuming and idling let the queued sign-in reach the device before its request count is
        // printed.
        game.resume();
        Host.idle();
        System.out.println("sign-in requests so far: " + device.getSignInRequests());
        // The pending resolution is completed with RESULT_OK; signIn's outcome is read only after
        // that.
        System.out.println("resolution answered: " + Host.answerResolution(activity, Activity.RESULT_OK));
        System.out.println("signIn: " + outcome(signIn));
        System.out.println("isAuthenticated: " + outcome(signInClient.isAuthenticated()));

        Task code = signInClient.requestServerSideAccess("server-client", false);
        System.out.println("server auth code: " + outcome(code));
        // The scoped request yields an AuthCodeResult, which is mapped to a string of the code and
        // the granted scopes.
        Task<AuthCodeResult> access = signInClient.requestServerSideAccess("server-client", true, Arrays.asList(AuthScope.EMAIL));
        System.out.println("server auth code with scopes: " + outcome(access.onSuccessTask(result ->
                com.google.android.gms.tasks.Tasks.forResult(result.getServerAuthCode() + " " + result.getGrantedScopes()))));
        System.out.println("recall session: " + outcome(GamesContext.getRecallClient().requestRecallAccess()
                .onSuccessTask(recall -> com.google.android.gms.tasks.Tasks.forResult(recall.getSessionId()))));

        SnapshotContents contents = new SnapshotContents("level 3".getBytes(StandardCharsets.UTF_8));
        // callWithAuth hands over a client, and the write call built from SnapshotWriteCall takes
        // its contents from a supplier.
        Task write = AuthManagerHolder.getInstance(application).getSignInManager().callWithAuth(client ->
                client.doBestEffortWrite(TaskApiCall.builder().run(new SnapshotWriteCall(() -> contents)).build()));
        System.out.println("snapshot write: " + outcome(write) + ", kept: "
                + new String(device.getSnapshots().get(0).getContents(), StandardCharsets.UTF_8));

        System.out.println("auth callback result: " + outcome(authCallback(application)));
        // The result is printed together with the account name the device recorded in its first
        // revocation.
        System.out.println("revoke: " + outcome(new AuthGoogleApi(activity, new x_2(new Bundle())).b(new u_2("player")))
                + ", received for: " + device.getRevocations().get(0).getAccountName());
        // Repeating the callback after the revoke shows what changed.
        System.out.println("auth callback result after revoke: " + outcome(authCallback(application)));
    }

    /** Asks the sign-in service through AuthApi's client for its int result. */
    private static Task authCallback(Application application) {
        // The client is cast to SignInServiceClient and its service to CallbackProxy. The task
        // completes only when onResult fires and sets the int on the source.
        return new GoogleApi<>(application, AuthApi.api, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS)
                .doRead(TaskApiCall.builder().run((client, source) ->
                        ((CallbackProxy) ((SignInServiceClient) client).getService()).sendCallback(new CallbackStub() {
                            @Override
                            public void onResult(int result) {
                                ((TaskCompletionSource) source).setResult(result);
                            }
                        })).build());
    }

    private static String outcome(Task task) {
        // Idling first lets queued main-looper work finish. An unfinished task prints "still
        // running" instead of blocking.
        Host.idle();
        if (!task.isComplete()) {
            return "still running";
        }
        return task.isSuccessful() ? String.valueOf(task.getResult()) : "failed: " + task.getException();
    }
}
