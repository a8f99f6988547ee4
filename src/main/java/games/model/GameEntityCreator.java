/*
 * Writes a GameEntity's six values to a parcel and reads them back in the same sequence: two
 * strings, a long, then three Uris.
 */
package games.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes a GameEntity and reads it back, field by field in the same order. */
final class GameEntityCreator implements Parcelable.Creator<GameEntity> {
    /**
     * The write order must match createFromParcel's read order, or each value would be read into
     * the wrong field.
     */
    static void writeToParcel(GameEntity entity, Parcel parcel, int flags) {
        parcel.writeString(entity.getGameId());
        parcel.writeString(entity.getDisplayName());
        parcel.writeLong(entity.getLastUpdated());
        // Uri.writeToParcel writes a marker for a null Uri, and Uri.CREATOR reads that marker back
        // as null.
        Uri.writeToParcel(parcel, entity.getIconUri());
        Uri.writeToParcel(parcel, entity.getHiResUri());
        Uri.writeToParcel(parcel, entity.getFeaturedUri());
    }

    @Override
    public GameEntity createFromParcel(Parcel in) {
        // Java evaluates constructor arguments left to right, so the reads follow the write order.
        return new GameEntity(in.readString(), in.readString(), in.readLong(),
                Uri.CREATOR.createFromParcel(in), Uri.CREATOR.createFromParcel(in), Uri.CREATOR.createFromParcel(in));
    }

    @Override
    public GameEntity[] newArray(int size) {
        return new GameEntity[size];
    }
}
