package com.google.android.gms.games.snapshot;

/** Stand-in for Play Games' Snapshot: a saved game with its contents. */
public interface Snapshot {
    SnapshotContents getSnapshotContents();
}
