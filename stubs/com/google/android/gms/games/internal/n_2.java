package com.google.android.gms.games.internal;

import android.os.IInterface;

import app.games.internal.AuthCodeResult;
import app.games.internal.AuthScope;
import app.games.internal.SnapshotData;

import java.util.List;

/** Stand-in for Play Games' games service interface. */
public interface n_2 extends IInterface {
    /** Writes a snapshot's data. */
    void a1(SnapshotData data);

    /** Gives a server auth code for the server client id, with the scopes granted. */
    AuthCodeResult b(String serverClientId, boolean forceRefresh, List<AuthScope> scopes);
}
