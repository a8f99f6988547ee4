/*
 * Builds the AuthClient of AuthGoogleApi. Unlike the NoOptions builders, it forwards the x_2
 * options it is given.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.x_2;

/** Builds the auth client of AuthGoogleApi with its options. */
final class ServiceClientBuilder extends Api.AbstractClientBuilder<AuthClient, x_2> {
    @Override
    public AuthClient buildClient(Context context, Looper looper, ClientSettings settings, x_2 options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // The options go to the client along with the settings and both listeners, in the order
        // the constructor takes them.
        return new AuthClient(context, looper, settings, options, callbacks, failedListener);
    }
}
