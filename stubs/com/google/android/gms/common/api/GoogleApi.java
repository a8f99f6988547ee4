package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.d_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for Play services' GoogleApi. On the first call it builds its Api's client and
 * connects it; calls wait on the main thread until the client is connected, then run on it. A
 * failed connection fails the waiting calls and the next call connects again.
 */
public class GoogleApi<O extends Api.ApiOptions> {
    private final Context context;
    private final Api<O> api;
    private final O options;
    /** Main thread only. Each waiting call runs with null, or fails with the connection's Status. */
    private final List<Consumer<Status>> waiting = new ArrayList<>();
    private d_2 client;
    private boolean connected;

    public GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    public O getApiOptions() {
        return options;
    }

    protected ClientSettings.Builder createClientSettingsBuilder() {
        return new ClientSettings.Builder();
    }

    public Task doRead(TaskApiCall call) {
        return execute(call);
    }

    public Task doBestEffortWrite(TaskApiCall call) {
        return execute(call);
    }

    private Task execute(TaskApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        TaskExecutors.MAIN_THREAD.execute(() -> {
            waiting.add(failure -> {
                if (failure != null) {
                    source.trySetException(new ApiException(failure));
                    return;
                }
                try {
                    call.doExecute(client, source);
                } catch (RemoteException | RuntimeException e) {
                    source.trySetException(e);
                }
            });
            if (client == null) {
                Callbacks callbacks = new Callbacks();
                client = api.builder.buildClient(context, Looper.getMainLooper(),
                        createClientSettingsBuilder().build(), options, callbacks, callbacks);
                client.connect();
            } else if (connected) {
                runWaiting(null);
            }
        });
        return source.getTask();
    }

    private void runWaiting(Status failure) {
        List<Consumer<Status>> calls = new ArrayList<>(waiting);
        waiting.clear();
        for (Consumer<Status> call : calls) {
            call.accept(failure);
        }
    }

    private final class Callbacks
            implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
        @Override
        public void onConnected(Bundle connectionHint) {
            connected = true;
            runWaiting(null);
        }

        @Override
        public void onConnectionFailed(Status status) {
            client = null;
            runWaiting(status);
        }
    }

    /** How a GoogleApi reaches its service; only the default is used. */
    public static class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
