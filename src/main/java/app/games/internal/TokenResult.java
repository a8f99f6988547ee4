/*
 * Immutable pair of a Status and an optional string payload. success wraps the data with
 * Status.RESULT_SUCCESS. failure takes a non-success status and stores null data. isSuccess and
 * getResolution read straight from the status, and equality, hashing and toString cover both
 * fields.
 */
package app.games.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.unity3d.player.UnityPlayerActivity;

final class TokenResult {
    private final Status status;
    private final String data;

    private TokenResult(Status status, String data) {
        this.status = status;
        this.data = data;
    }

    public static TokenResult success(String data) {
        return new TokenResult(Status.RESULT_SUCCESS, data);
    }

    public static TokenResult failure(Status status) {
        com.google.android.gms.common.internal.q_2.a(!status.isSuccess());
        // A failure result always has null data, so getData returns null for it.
        return new TokenResult(status, null);
    }

    public final boolean isSuccess() {
        return this.status.isSuccess();
    }

    public final String getData() {
        return this.data;
    }

    public final PendingIntent getResolution() {
        // Returns whatever PendingIntent the status carries. For a result built by success this is
        // the resolution of RESULT_SUCCESS.
        return this.status.getResolution();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenResult)) {
            return false;
        }
        TokenResult other = (TokenResult) obj;
        // Both fields are compared null-safely, so two failures with equal statuses and null data
        // are equal.
        return com.google.android.gms.common.internal.Objects.equal(this.status, other.status)
                && com.google.android.gms.common.internal.Objects.equal(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(this.status, this.data);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.common.internal.Objects.toStringHelper(this).add(UnityPlayerActivity.a("32242A223C20"), this.status).add(UnityPlayerActivity.a("263126331B26271B21452A3C"), this.data).toString();
    }
}
