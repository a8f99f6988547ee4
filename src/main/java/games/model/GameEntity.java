/*
 * Immutable snapshot of a game's id, display name, update time and three image URIs, built either
 * from any GameData or from the values directly. Equality, hashing and text form come from static
 * helpers over the GameData getters, so an entity equals any GameData with the same six values.
 * Parcel writing is delegated to GameEntityCreator, an instance of which is the CREATOR.
 */
package games.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.games.internal.v_2;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Data class representing a game.
 */
public final class GameEntity extends v_2 implements GameData {
    /**
     * Android uses this factory to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<GameEntity> CREATOR = new GameEntityCreator();
    private final String gameId;
    private final String displayName;
    private final long lastUpdated;
    private final Uri iconUri;
    private final Uri hiResUri;
    private final Uri featuredUri;

    /**
     * Reads each value once through the source's getters, so later changes in what the source
     * reports are not seen.
     */
    public GameEntity(GameData gameData) {
        this.gameId = gameData.getGameId();
        this.displayName = gameData.getDisplayName();
        this.lastUpdated = gameData.getLastUpdated();
        this.iconUri = gameData.getIconUri();
        this.hiResUri = gameData.getHiResUri();
        this.featuredUri = gameData.getFeaturedUri();
    }

    /**
     * Package-private; stores the values as given, with no null checks.
     */
    GameEntity(String gameId, String displayName, long lastUpdated, Uri iconUri, Uri hiResUri, Uri featuredUri) {
        this.gameId = gameId;
        this.displayName = displayName;
        this.lastUpdated = lastUpdated;
        this.iconUri = iconUri;
        this.hiResUri = hiResUri;
        this.featuredUri = featuredUri;
    }

    /**
     * Hashes the six getter values that equalsOf compares, so equal GameData instances hash alike
     * whatever their class.
     */
    static int hashOf(GameData gameData) {
        return Objects.hashCode(gameData.getGameId(), gameData.getDisplayName(), gameData.getLastUpdated(), gameData.getIconUri(), gameData.getHiResUri(), gameData.getFeaturedUri());
    }

    static boolean equalsOf(GameData gameData, Object obj) {
        // Rejects null and any object that is not GameData before the identity shortcut.
        if (!(obj instanceof GameData)) {
            return false;
        }
        if (gameData == obj) {
            return true;
        }
        GameData other = (GameData) obj;
        // lastUpdated is boxed so Objects.equal can compare it like the other values; a null
        // string or URI only equals null.
        return Objects.equal(other.getGameId(), gameData.getGameId()) && Objects.equal(other.getDisplayName(), gameData.getDisplayName()) && Objects.equal(Long.valueOf(other.getLastUpdated()), Long.valueOf(gameData.getLastUpdated())) && Objects.equal(other.getIconUri(), gameData.getIconUri()) && Objects.equal(other.getHiResUri(), gameData.getHiResUri()) && Objects.equal(other.getFeaturedUri(), gameData.getFeaturedUri());
    }

    static String toStringOf(GameData gameData) {
        // Each label is decoded at runtime and paired with the matching getter value.
        return Objects.toStringHelper(gameData).add(UnityPlayerActivity.a("063126330037"), gameData.getGameId()).add(UnityPlayerActivity.a("063126330732242A"), gameData.getDisplayName()).add(UnityPlayerActivity.a("00333F3F3F3A3D361A4722373435312626043A2523275D"), Long.valueOf(gameData.getLastUpdated())).add(UnityPlayerActivity.a("06312633003026211B5C26"), gameData.getIconUri()).add(UnityPlayerActivity.a("06312633013A1B2A3D7B3D3B"), gameData.getHiResUri()).add(UnityPlayerActivity.a("063126330F36283B3B5C2A36123339"), gameData.getFeaturedUri()).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsOf(this, obj);
    }

    @Override
    public final Object freeze() {
        return this;
    }

    @Override
    public final int hashCode() {
        return hashOf(this);
    }

    @Override
    public final String toString() {
        return toStringOf(this);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Serialization is delegated to GameEntityCreator, with flags passed through unchanged.
        GameEntityCreator.writeToParcel(this, parcel, flags);
    }


    @Override
    public final String getGameId() {
        return this.gameId;
    }

    @Override
    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    public final long getLastUpdated() {
        return this.lastUpdated;
    }

    @Override
    public final Uri getIconUri() {
        return this.iconUri;
    }

    @Override
    public final Uri getHiResUri() {
        return this.hiResUri;
    }

    @Override
    public final Uri getFeaturedUri() {
        return this.featuredUri;
    }
}
