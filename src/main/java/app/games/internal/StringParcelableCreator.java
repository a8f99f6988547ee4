/*
 * Reads back a StringParcelable from a header and id-length-value fields, keeping only field 1; a
 * parcel without it gives a null value.
 */
package app.games.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads what StringParcelable writes: field 1 is the value. */
final class StringParcelableCreator implements Parcelable.Creator<StringParcelable> {
    @Override
    public StringParcelable createFromParcel(Parcel in) {
        String value = null;
        // The header length is added to the position after it, so end marks where this object's
        // fields stop.
        int end = in.readInt() + in.dataPosition();
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int next = in.readInt() + in.dataPosition();
            if (id == 1) {
                value = in.readString();
            }
            // Seeking to next steps over ids other than 1 without having to parse them.
            in.setDataPosition(next);
        }
        return new StringParcelable(value);
    }

    @Override
    public StringParcelable[] newArray(int size) {
        return new StringParcelable[size];
    }
}
