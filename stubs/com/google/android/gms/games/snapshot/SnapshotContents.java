package com.google.android.gms.games.snapshot;

import app.games.internal.SnapshotData;

/** Stand-in for Play Games' SnapshotContents: the bytes of a saved game until it is closed. */
public final class SnapshotContents {
    private final byte[] contents;
    private boolean closed;

    public SnapshotContents(byte[] contents) {
        this.contents = contents.clone();
    }

    public boolean isClosed() {
        return closed;
    }

    /** The data to write. */
    public SnapshotData zza() {
        return new SnapshotData(contents.clone());
    }

    /** Closes the contents. */
    public void zzb() {
        closed = true;
    }
}
