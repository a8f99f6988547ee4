/*
 * Remote call body for the recall access request. It takes the connected games client's service,
 * casts it to CallbackService and registers a RecallCallback. That callback ties the owning
 * RecallClientImpl to the task's completion source.
 */
package app.games.internal;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.unity3d.player.UnityPlayerActivity;

final class RecallAccessCall implements RemoteCall {

    private final RecallClientImpl client;

    RecallAccessCall(RecallClientImpl client) {
        this.client = client;
    }

    @Override
    public final void accept(Object gamesClient, Object completionSource) {
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        CallbackService callbackService = (CallbackService) ((GamesServiceClient) gamesClient).getService();
        callbackService.registerCallback(new RecallCallback(client, source), UnityPlayerActivity.a("343E3E252C371A2A3C582A20042D392E383D1A2D"));
    }
}
