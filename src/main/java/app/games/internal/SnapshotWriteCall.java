/*
 * Remote call that commits a snapshot's contents. It checks that the contents are not closed,
 * takes their data, calls zzb on the contents, hands the data to the games service and completes
 * the task with null.
 */
package app.games.internal;

import app.games.internal.SnapshotData;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.unity3d.player.UnityPlayerActivity;

final class SnapshotWriteCall implements RemoteCall {

    private final Snapshot snapshot;

    SnapshotWriteCall(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        com.google.android.gms.common.internal.d_2 gamesClient = (com.google.android.gms.games.internal.i_2) client;
        SnapshotContents contents = snapshot.getSnapshotContents();
        // The contents must still be open. The check comes before the data is taken or zzb is
        // called.
        com.google.android.gms.common.internal.q_2.q(!contents.isClosed(), UnityPlayerActivity.a("123E2A263A3B263B6E4F232022203432762A3F263C2B4A"));
        // The data is read out before zzb runs on the contents. The order matters because the data
        // is used after that call.
        SnapshotData data = contents.zza();
        contents.zzb();
        ((com.google.android.gms.games.internal.n_2) gamesClient.getService()).a1(data);
        // The task result is always null. Callers learn only that the call completed without
        // throwing.
        source.setResult(null);
    }
}
