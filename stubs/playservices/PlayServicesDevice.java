package playservices;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import app.games.internal.AuthCodeResult;
import app.games.internal.AuthScope;
import app.games.internal.CallbackProxyBase;
import app.games.internal.CallbackStubBase;
import app.games.internal.ClientCallback;
import app.games.internal.ParcelHelper;
import app.games.internal.SnapshotData;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.games.internal.n_2;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import safeparcel.ParcelWriter;

/**
 * Stand-in for the Play services app on the device: the service side of the sign-in, games and
 * auth clients, which the host (Robolectric here) binds for the clients' intents. It answers
 * through the callback binders the clients pass. Sign-in is "sign-in required" (status 4) until
 * the person consents: a request, silent or interactive, gets a resolution, and the retry that
 * carries the resolution's RESULT_OK data is granted. Revoking takes the consent back. Tokens,
 * codes and recall ids are made from the requests; snapshot data is kept.
 */
public final class PlayServicesDevice {
    private static final String PACKAGE = UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D");
    private static final String SIGN_IN = UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D0028332A2423653F27272C3D204F237C242E3E25332A276706094F223734023F25382C303D1C2B5C393B2424");
    private static final String STATUS_CALLBACK = UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D0028332A2423653F27272C3D204F237C242E3E25332A276706094F223734023F25382C303D0C2F42233026223B38");
    private static final String GAMES = UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D0028332A2423653F27272C3D204F237C3524332A3A257D001D2B4D2E3E2B1235392020302C");
    private static final String GAMES_ACTION = UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D0028332A2423653F27272C3D204F237C3524332A3A257D3A2A3C582631226F031F1919");
    private static final String RECALL_CALLBACK = UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D0028332A2423653F27272C3D204F237C3524332A3A257D001D2B4D2E3E2B0231273A2B322A243D");
    private static final String REVOKE = UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D002C3D2A2C3F2578203D3D2A3C402E3E693235392020302C61076D233B222F241F332536242A3A5C360122332622352C");
    private static final String REVOKE_ACTION = UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D002C3D2A2C3F25783D36252A234B3B203E6F232E243F3A2A2A607D1B1D17");
    private static final String AUTH = UnityPlayerActivity.a("223F26318E99CF971EB54025ED152B278AC7141A26ACB8D5DB7F4E311ACE3CBE13788DD9E9AD22F2A08C6E8DDECA44AE2A7307B406F6A2E41A8A8D63A6");
    private static final String AUTH_ACTION = UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D002C3D2A2C3F25783A363B39274D2A7C14151F1B");
    private static final String AUTH_CALLBACK = UnityPlayerActivity.a("223F262BBC1AFFA67898826ED77B8C49EC93101DC3472AB07E96FCD47E8F14A7C653E6558AC66661AD448585CA846209A5B2B52215DBCF1EBE86FE9B50515C");

    private final Context context;
    private final List<ClientCallback> signInRequests = new ArrayList<>();
    private final List<SnapshotData> snapshots = new ArrayList<>();
    private final List<u_2> revocations = new ArrayList<>();
    private boolean consented;

    public PlayServicesDevice(Context context) {
        this.context = context;
    }

    /** Each bind intent it serves, with the binder that serves it. */
    public Map<Intent, IBinder> services() {
        Map<Intent, IBinder> services = new LinkedHashMap<>();
        services.put(new Intent(SIGN_IN).setPackage(PACKAGE), new Service(SIGN_IN, 2, this::signIn));
        services.put(new Intent(GAMES_ACTION).setPackage(PACKAGE), new GamesService());
        services.put(new Intent(REVOKE_ACTION).setPackage(PACKAGE), new Service(REVOKE, 1, this::revoke));
        services.put(new Intent(AUTH_ACTION).setPackage(PACKAGE), new Service(AUTH, 1, this::authCallback));
        return services;
    }

    /** The sign-in requests received, in order. */
    public List<ClientCallback> getSignInRequests() {
        return signInRequests;
    }

    public List<SnapshotData> getSnapshots() {
        return snapshots;
    }

    public List<u_2> getRevocations() {
        return revocations;
    }

    private void signIn(Parcel in) {
        IBinder callback = in.readStrongBinder();
        ClientCallback request = (ClientCallback) ParcelHelper.createTypedObject(in, ClientCallback.CREATOR);
        signInRequests.add(request);
        if (!request.canRetry()) {
            consented = true;
        }
        // Unlike Play services, the resolution's intent names no activity, only the package; its
        // request code is the request count.
        Status status = consented ? Status.RESULT_SUCCESS : new Status(4,
                PendingIntent.getActivity(context, signInRequests.size(), new Intent().setPackage(PACKAGE), PendingIntent.FLAG_IMMUTABLE));
        // The token is built from the count of all requests so far, refused ones included, and
        // from the request's type and priority: a second request of type 1 and priority 2 gets
        // token-2-1-2.
        String token = "token-" + signInRequests.size() + "-" + request.getType() + "-" + request.getPriority();
        answer(callback, STATUS_CALLBACK, 2, data -> {
            ParcelHelper.writeTypedObject(data, status);
            writeStrings(data, status.isSuccess() ? new String[] {token} : null);
        });
    }

    private void revoke(Parcel in) {
        revocations.add((u_2) ParcelHelper.createTypedObject(in, u_2.CREATOR));
        consented = false;
    }

    private void authCallback(Parcel in) {
        // Only the callback binder is read from the request; the answer is 0 with consent, else 4.
        int result = consented ? 0 : 4;
        answer(in.readStrongBinder(), AUTH_CALLBACK, 1, data -> data.writeInt(result));
    }

    /** Writes a typed object in ParcelWriter's form whose fields 1, 2, ... are the strings. */
    private static void writeStrings(Parcel data, String[] values) {
        if (values == null) {
            data.writeInt(0);
            return;
        }
        data.writeInt(1);
        int header = ParcelWriter.beginObjectHeader(data);
        for (int i = 0; i < values.length; i++) {
            ParcelWriter.writeString(data, i + 1, values[i], false);
        }
        ParcelWriter.finishObjectHeader(data, header);
    }

    private static void answer(IBinder callback, String descriptor, int code, Consumer<Parcel> body) {
        new Reply(callback, descriptor).send(code, body);
    }

    /** A one-way call to a client's callback binder. */
    private static final class Reply extends CallbackProxyBase {
        Reply(IBinder callback, String descriptor) {
            super(callback, descriptor);
        }

        void send(int code, Consumer<Parcel> body) {
            Parcel data = createRequestParcel();
            body.accept(data);
            sendRequest(code, data);
        }
    }

    /** A service with one transaction code. */
    private static final class Service extends CallbackStubBase {
        private final int code;
        private final Consumer<Parcel> handler;

        Service(String descriptor, int code, Consumer<Parcel> handler) {
            super(descriptor);
            this.code = code;
            this.handler = handler;
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            if (code != this.code) {
                return false;
            }
            handler.accept(data);
            return true;
        }
    }

    /** The games service: recall through its binder, snapshots and server auth codes as n_2. */
    private final class GamesService extends CallbackStubBase implements n_2 {
        GamesService() {
            super(GAMES);
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            if (code != 2) {
                return false;
            }
            IBinder callback = data.readStrongBinder();
            String request = data.readString();
            // A consented recall echoes the request string and adds an id made from it, so request
            // abc gives abc and recall-abc; without consent, code 3 carries status 4.
            if (consented) {
                answer(callback, RECALL_CALLBACK, 2, out -> writeStrings(out, new String[] {request, "recall-" + request}));
            } else {
                answer(callback, RECALL_CALLBACK, 3, out -> ParcelHelper.writeTypedObject(out, new Status(4)));
            }
            return true;
        }

        @Override
        public void a1(SnapshotData data) {
            snapshots.add(data);
        }

        @Override
        public AuthCodeResult b(String serverClientId, boolean forceRefresh, List<AuthScope> scopes) {
            // Every asked scope is granted, and the code is made from the client id and the
            // refresh flag: client id srv with forceRefresh true gives code-srv-refreshed.
            return new AuthCodeResult("code-" + serverClientId + (forceRefresh ? "-refreshed" : ""), new ArrayList<>(scopes));
        }
    }
}
