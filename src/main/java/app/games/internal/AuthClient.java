/*
 * Wraps the sign-in service as a GoogleApi. API ties the SignInClient descriptor to a builder that
 * makes a SignInClient for each connection. run sends one ClientCallback request to that client's
 * service as a read call, and the service's status callback becomes the task's TokenResult.
 */
package app.games.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** GoogleApi of the sign-in service. */
final class AuthClient extends GoogleApi<Api.ApiOptions.NoOptions> {
  private static final Api<Api.ApiOptions.NoOptions> API = new Api<>(SignInClient.DESCRIPTOR,
      new Api.AbstractClientBuilder<SignInClient, Api.ApiOptions.NoOptions>() {
        @Override
        public SignInClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
          return new SignInClient(context, looper, settings, callbacks, failedListener);
        }
      }, new Api.ClientKey<SignInClient>());

  /**
   * The options are NoOptions, and the GoogleApi settings come from Settings.DEFAULT_SETTINGS.
   */
  AuthClient(Context context, Api.ApiOptions.NoOptions options) {
    super(context, API, options, Settings.DEFAULT_SETTINGS);
  }

  /**
   * Sends the request to the sign-in service. The task completes with a TokenResult when the
   * service answers: a success carries the token, a failure its status.
   */
  final Task run(ClientCallback request, boolean eligible) {
    // doRead runs the lambda on the connected client. The lambda casts the client's service to
    // RemoteProxy and sends the request with a StatusCallbackStub, and that stub's onResult
    // completes the source.
    return doRead(TaskApiCall.builder().run((client, source) ->
        ((RemoteProxy) ((SignInClient) client).getService()).requestWithCallback(new StatusCallbackStub() {
          // The source always gets a result, never an exception. A failed status becomes
          // TokenResult.failure(status), and a success with a null token parcel becomes a success
          // with a null token.
          @Override
          public void onResult(Status status, StringParcelable token) {
            ((TaskCompletionSource) source).setResult(status.isSuccess()
                ? TokenResult.success(token == null ? null : token.getValue()) : TokenResult.failure(status));
          }
        }, request)).build());
  }
}
