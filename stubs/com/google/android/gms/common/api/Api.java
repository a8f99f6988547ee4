package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.d_2;

/**
 * Stand-in for Play services' Api: names an API and holds the builder of its client.
 */
public final class Api<O extends Api.ApiOptions> {
    final AbstractClientBuilder<?, O> builder;

    public Api(String name, AbstractClientBuilder<?, O> builder, ClientKey<?> key) {
        this.builder = builder;
    }

    /** Options a GoogleApi hands to its client. */
    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }

    /** Identifies the client type of an Api. */
    public static final class ClientKey<C> {
    }

    /** Builds the client that connects to the API's service. */
    public abstract static class AbstractClientBuilder<T extends d_2, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener);
    }
}
