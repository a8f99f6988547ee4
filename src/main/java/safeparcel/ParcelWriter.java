package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes an object as a length-prefixed run of fields. Each field is its id, the length of its
 * value and the value, so a reader can skip ids it does not know. A null value is left out
 * unless writeNull is set.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Returns the position that finishObjectHeader needs. */
    public static int beginObjectHeader(Parcel parcel) {
        return beginLength(parcel);
    }

    public static void finishObjectHeader(Parcel parcel, int beginning) {
        finishLength(parcel, beginning);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        parcel.writeInt(id);
        int beginning = beginLength(parcel);
        parcel.writeString(value);
        finishLength(parcel, beginning);
    }

    /** A null value written with writeNull reads back as null. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        parcel.writeInt(id);
        int beginning = beginLength(parcel);
        if (value != null) {
            value.writeToParcel(parcel, flags);
        }
        finishLength(parcel, beginning);
    }

    private static int beginLength(Parcel parcel) {
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishLength(Parcel parcel, int beginning) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(beginning - 4);
        parcel.writeInt(end - beginning);
        parcel.setDataPosition(end);
    }
}
