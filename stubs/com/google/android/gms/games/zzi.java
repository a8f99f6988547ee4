package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.games.internal.x_2;

/** Stand-in for Play Games' client options: zzk is the player's token. */
public final class zzi implements Api.ApiOptions {
    public final int zzj;
    public final String zzk;
    public final x_2 zzl;

    zzi(int zzj, String zzk, x_2 zzl) {
        this.zzj = zzj;
        this.zzk = zzk;
        this.zzl = zzl;
    }

    public static zzh zza() {
        return new zzh();
    }
}
