package auth;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Sends a revoke request to the auth service, then completes with a null result. */
final class RevokeCall implements RemoteCall<AuthClient, TaskCompletionSource<Void>> {
    private final u_2 request;

    RevokeCall(u_2 request) {
        this.request = request;
    }

    @Override
    public void accept(AuthClient client, TaskCompletionSource<Void> source) {
        ((RevokeProxy) client.getService()).sendRequest(request);
        source.setResult(null);
    }
}
