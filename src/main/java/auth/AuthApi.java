/*
 * Creates once, at class load, the client key, the client builder and a named Api object that
 * joins them, plus a shared ApiUtils helper.
 */
package auth;

import com.google.android.gms.common.api.Api;
import com.unity3d.player.UnityPlayerActivity;

public final class AuthApi {
    public static final Api.ClientKey<SignInServiceClient> clientKey;
    public static final Api<Api.ApiOptions.NoOptions> api;
    public static final ApiUtils helper;
    private static final Api.AbstractClientBuilder clientBuilder;

    static {
        clientKey = new Api.ClientKey<SignInServiceClient>();
        clientBuilder = new AuthClientBuilder();
        api = new Api<>(UnityPlayerActivity.a("023F263B263D670E1E67"), clientBuilder, clientKey);
        helper = new ApiUtils();
    }
}
