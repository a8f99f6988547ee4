/*
 * Tests the auth service plumbing against the simulated Play services device, in four parts. The
 * device must record a revocation for the account name passed to u_2. A read through AuthApi.api
 * must get an int back through a callback. SignInServiceClient and AuthClient must turn binders
 * into service interfaces. CallbackStub must dispatch raw Parcel transactions.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.common.internal.x_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playservices.Host;
import playservices.PlayServicesDevice;

/** Jobs 8 and 9: revoke access, and the auth service clients with their int callback. */
@RunWith(RobolectricTestRunner.class)
public class AuthClientsTest {
    private Application application;
    private PlayServicesDevice device;

    @Before
    public void installDevice() {
        application = RuntimeEnvironment.getApplication();
        device = Host.installDevice(application);
    }

    @Test
    public void revokeSendsTheRequestToTheAuthService() {
        Task<Void> revoke = new AuthGoogleApi(application, new x_2(new Bundle())).b(new u_2("player"));
        // Host.idle runs the queued work, so the task has finished before isSuccessful is read and
        // the device's first revocation is checked.
        Host.idle();
        assertTrue(revoke.isSuccessful());
        assertEquals("player", device.getRevocations().get(0).getAccountName());
    }

    @Test
    public void theSignInServiceAnswersTheCallbackWithAnInt() {
        // The read casts the connected client to SignInServiceClient and its service to
        // CallbackProxy. The task completes from inside the CallbackStub's onResult, and the
        // service sends 4 to it.
        Task result = new GoogleApi<>(application, AuthApi.api, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS)
                .doRead(TaskApiCall.builder().run((client, source) ->
                        ((CallbackProxy) ((SignInServiceClient) client).getService()).sendCallback(new CallbackStub() {
                            @Override
                            public void onResult(int value) {
                                ((TaskCompletionSource) source).setResult(value);
                            }
                        })).build());
        Host.idle();
        assertEquals(4, result.getResult());
    }

    @Test
    public void clientsWrapARemoteBinderAndReuseALocalProxy() {
        SignInServiceClient signIn = new SignInServiceClient(application, Looper.getMainLooper(), new ClientSettings(), null, null);
        AuthClient auth = new AuthClient(application, Looper.getMainLooper(), new ClientSettings(), new x_2(new Bundle()), null, null);
        // A null binder gives null. A plain Binder with no local interface is wrapped in a proxy
        // whose asBinder returns that same binder.
        assertNull(signIn.createServiceInterface(null));
        assertNull(auth.createServiceInterface(null));
        IBinder remote = new Binder();
        assertSame(remote, signIn.createServiceInterface(remote).asBinder());
        assertSame(remote, auth.createServiceInterface(remote).asBinder());
        CallbackProxy callbackProxy = new CallbackProxy(remote);
        RevokeProxy revokeProxy = new RevokeProxy(remote);
        // Once an interface is attached to a Binder under a client's descriptor,
        // createServiceInterface returns that object itself, as Binder.queryLocalInterface would
        // find it. The second attach replaces the first, so each client is checked right after its
        // own attach.
        Binder local = new Binder();
        local.attachInterface(callbackProxy, signIn.getServiceDescriptor());
        assertSame(callbackProxy, signIn.createServiceInterface(local));
        local.attachInterface(revokeProxy, auth.getServiceDescriptor());
        assertSame(revokeProxy, auth.createServiceInterface(local));
    }

    @Test
    public void theCallbackStubHandlesOnlyCodeOne() throws Exception {
        int[] received = {-1};
        CallbackStub stub = new CallbackStub() {
            @Override
            public void onResult(int value) {
                received[0] = value;
            }
        };
        // The parcel holds the stub's interface token followed by the int argument, as a remote
        // caller would write them.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(stub.getInterfaceDescriptor());
        data.writeInt(7);
        // Code 2 is refused with false, while code 1 is handled and delivers 7 to onResult.
        assertFalse(stub.transact(2, data, null, 0));
        assertTrue(stub.transact(1, data, null, 0));
        assertEquals(7, received[0]);
    }
}
