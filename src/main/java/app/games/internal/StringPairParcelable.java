/*
 * Parcelable holding two strings, rebuilt through CREATOR. Equality and hash use both strings, and
 * toString labels each. writeToParcel writes first as field 1 and second as field 2 between the
 * header calls. Only second has a getter, so first is reachable only through equality, toString
 * and the parcel.
 */
package app.games.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.unity3d.player.UnityPlayerActivity;

import safeparcel.AbstractParcelable;
import safeparcel.ParcelWriter;

public final class StringPairParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new StringPairParcelableCreator();

    /**
     * Though deprecated, it is still written to the parcel as field 1 and still counted in equals
     * and hashCode.
     */
    @Deprecated
    private final String first;
    private final String second;

    StringPairParcelable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof StringPairParcelable)) {
            return false;
        }

        StringPairParcelable other = (StringPairParcelable) obj;
        return Objects.equal(first, other.first) && Objects.equal(second, other.second);
    }

    public final int hashCode() {
        return Objects.hashCode(first, second);
    }

    public final String toString() {
        return Objects.toStringHelper(this)
                .add(UnityPlayerActivity.a("323539202C21083A3A460C3D2324"), first)
                .add(UnityPlayerActivity.a("32353825203C27062A"), second)
                .toString();
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // The position from beginObjectHeader must reach finishObjectHeader after both fields; the
        // numbers 1 and 2 tag each string in the parcel.
        int beginning = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 1, this.first, false);
        ParcelWriter.writeString(dest, 2, this.second, false);
        ParcelWriter.finishObjectHeader(dest, beginning);
    }

    public final String getSecond() {
        return second;
    }
}
