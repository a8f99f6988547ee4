/*
 * Parcelable around one string, rebuilt through CREATOR. Equality, hashing and toString follow
 * that string. writeToParcel stores it as field 1 inside a ParcelWriter object header.
 * StatusCallbackStub reads one of these right after a Status.
 */
package app.games.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.unity3d.player.UnityPlayerActivity;

import safeparcel.AbstractParcelable;
import safeparcel.ParcelWriter;

public final class StringParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new StringParcelableCreator();

    private final String value;

    StringParcelable(String value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof StringParcelable)) {
            return false;
        }

        StringParcelable other = (StringParcelable) obj;
        return Objects.equal(value, other.value);
    }

    public final int hashCode() {
        // Takes the single value through Objects.hashCode, so a null string hashes without error.
        return Objects.hashCode(value);
    }

    public final String toString() {
        return Objects.toStringHelper(this)
                .add(UnityPlayerActivity.a("263126331B26271B21452A3C"), value)
                .toString();
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // The header position returned here goes to finishObjectHeader after the single field,
        // closing the header this call opened.
        int beginning = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 1, this.value, false);
        ParcelWriter.finishObjectHeader(dest, beginning);
    }

    public final String getValue() {
        return value;
    }
}
