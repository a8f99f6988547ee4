/*
 * Builds the SignInServiceClient that AuthApi connects through, passing the context, looper,
 * settings and both connection listeners as received.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/** Builds the sign-in service client of AuthApi. */
final class AuthClientBuilder extends Api.AbstractClientBuilder<SignInServiceClient, Api.ApiOptions.NoOptions> {
    @Override
    public SignInServiceClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // The NoOptions argument carries no values, so it is not handed to the client.
        return new SignInServiceClient(context, looper, settings, callbacks, failedListener);
    }
}
