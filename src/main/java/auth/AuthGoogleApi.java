/*
 * Wraps a GoogleApi that sends one request object to a service through a task-based API call. Its
 * static Api pairs ServiceClientBuilder with its own client key. Method b builds a TaskApiCall
 * that runs a RevokeCall for the request, declares the required features and turns off automatic
 * resolution of missing ones. It then submits the call as a best-effort write and returns the
 * resulting Task.
 */
package auth;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.common.internal.w_2;
import com.google.android.gms.common.internal.x_2;
import com.google.android.gms.tasks.Task;
import com.unity3d.player.UnityPlayerActivity;

public final class AuthGoogleApi extends GoogleApi implements w_2 {
    public static final int apiVersion = 0;
    private static final Api api;
    private static final Api.AbstractClientBuilder clientBuilder;
    private static final Api.ClientKey clientKey;

    static {
        clientKey = new Api.ClientKey<>();
        clientBuilder = new ServiceClientBuilder();
        api = new Api<>(UnityPlayerActivity.a("023C223327271D2A224B22373333296517191A"), clientBuilder, clientKey);
    }

    public AuthGoogleApi(Context context, x_2 clientSettings) {
        // The settings object is passed as the API options, and the default GoogleApi settings are
        // used.
        super(context, api, clientSettings, Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> b(u_2 request) {
        TaskApiCall.Builder builder = TaskApiCall.builder();

        builder.setFeatures(com.google.android.gms.internal.base.f_2.a);
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new RevokeCall(request));
        return doBestEffortWrite(builder.build());
    }
}
