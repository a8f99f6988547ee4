/*
 * Rebuilds a StringPairParcelable from an object header followed by fields, each an id, a length
 * and a value; a field that is absent stays null.
 */
package app.games.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads what StringPairParcelable writes: fields 1 and 2 are its two strings. */
final class StringPairParcelableCreator implements Parcelable.Creator<StringPairParcelable> {
    @Override
    public StringPairParcelable createFromParcel(Parcel in) {
        // Sized 3 so ids 1 and 2 index it directly; slot 0 is never used.
        String[] values = new String[3];
        // readInt runs before dataPosition, so end is absolute: a length of 40 read at position 0
        // gives end 44.
        int end = in.readInt() + in.dataPosition();
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int next = in.readInt() + in.dataPosition();
            if (id == 1 || id == 2) {
                values[id] = in.readString();
            }
            // Jumping to next skips unknown ids and any unread bytes; a repeated id keeps its last
            // value.
            in.setDataPosition(next);
        }
        return new StringPairParcelable(values[1], values[2]);
    }

    @Override
    public StringPairParcelable[] newArray(int size) {
        return new StringPairParcelable[size];
    }
}
