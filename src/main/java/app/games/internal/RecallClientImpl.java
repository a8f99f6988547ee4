/*
 * GoogleApi client that exposes recall access. requestRecallAccess builds a TaskApiCall around
 * RecallAccessCall and issues it only after the AuthManager's sign-in task succeeds, by way of
 * RecallSuccessHandler.
 */
package app.games.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.RecallAccess;
import com.google.android.gms.games.RecallClient;
import com.google.android.gms.games.zzd;
import com.google.android.gms.tasks.Task;
import com.unity3d.player.UnityPlayerActivity;

public final class RecallClientImpl extends GoogleApi implements RecallClient {

    /**
     * The key, builder and Api are static, so every instance shares one Api definition.
     */
    private static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    private static final Api.AbstractClientBuilder CLIENT_BUILDER = new RecallClientBuilder();
    private static final Api API = new Api(UnityPlayerActivity.a("13352837253F670E1E67"), CLIENT_BUILDER, CLIENT_KEY);

    private final AuthManager backend;

    public RecallClientImpl(Context context, AuthManager backend) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
        this.backend = backend;
    }

    @Override
    public final Task<RecallAccess> requestRecallAccess() {
        // The call is built eagerly but runs only inside the success continuation below. If the
        // sign-in task fails, onSuccessTask skips the handler and passes the failure on.
        TaskApiCall call = TaskApiCall.builder().setMethodKey(6742)
                .setAutoResolveMissingFeatures(false).setFeatures(zzd.zze)
                .run(new RecallAccessCall(this)).build();
        return backend.getSignInTask().onSuccessTask(new RecallSuccessHandler(this, call));
    }
}
