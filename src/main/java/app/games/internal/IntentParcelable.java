/*
 * Parcelable wrapper around one Intent, created by wrap or the package constructor and rebuilt
 * through CREATOR. Equality and hash code follow the wrapped Intent. writeToParcel stores it as
 * field 1 inside an object header that ParcelWriter opens and closes.
 */
package app.games.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.unity3d.player.UnityPlayerActivity;

import safeparcel.AbstractParcelable;
import safeparcel.ParcelWriter;

public final class IntentParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<IntentParcelable> CREATOR = new IntentParcelableCreator();

    private final Intent intent;

    IntentParcelable(Intent intent) {
        this.intent = intent;
    }

    public static IntentParcelable wrap(Intent intent) {
        return new IntentParcelable(intent);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof IntentParcelable)) {
            return false;
        }

        IntentParcelable other = (IntentParcelable) obj;
        return Objects.equal(intent, other.intent);
    }

    public final int hashCode() {
        // A null intent hashes to 0, matching equals, which treats two null intents as equal.
        return intent != null ? intent.hashCode() : 0;
    }

    public final String toString() {
        return Objects.toStringHelper(this)
                .add(UnityPlayerActivity.a("3335382325270D2E3A4F"), intent)
                .toString();
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must go to finishObjectHeader after every field is written,
        // so the header opened here is the one that gets closed.
        int beginning = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeParcelable(dest, 1, this.intent, flags, false);
        ParcelWriter.finishObjectHeader(dest, beginning);
    }
}
