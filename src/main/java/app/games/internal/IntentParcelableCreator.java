/*
 * Reads a total length, then fields that each carry an id and a length; only field 1 is read as
 * the intent.
 */
package app.games.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads what IntentParcelable writes: field 1 is the intent. */
final class IntentParcelableCreator implements Parcelable.Creator<IntentParcelable> {
    @Override
    public IntentParcelable createFromParcel(Parcel in) {
        Intent intent = null;
        // The header is the payload length, so end is an absolute position: a length of 40 read at
        // position 4 gives end 48.
        int end = in.readInt() + in.dataPosition();
        while (in.dataPosition() < end) {
            int id = in.readInt();
            // Each field's own length lets unknown ids be skipped and keeps reading aligned,
            // however much Intent consumed.
            int next = in.readInt() + in.dataPosition();
            // A zero-length field 1 leaves intent null.
            if (id == 1 && next > in.dataPosition()) {
                intent = Intent.CREATOR.createFromParcel(in);
            }
            in.setDataPosition(next);
        }
        return new IntentParcelable(intent);
    }

    @Override
    public IntentParcelable[] newArray(int size) {
        return new IntentParcelable[size];
    }
}
