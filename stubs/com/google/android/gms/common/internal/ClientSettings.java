package com.google.android.gms.common.internal;

/** Stand-in for Play services' ClientSettings: what a GoogleApi hands its client; none is read. */
public final class ClientSettings {
    public static final class Builder {
        public ClientSettings build() {
            return new ClientSettings();
        }
    }
}
