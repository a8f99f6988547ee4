/*
 * Immutable value pairing a name with a list of entries, with equality, hashing and a text form
 * built from both fields; the list must be non-null at construction but the name is not checked.
 */
package app.groups;

import com.unity3d.player.UnityPlayerActivity;

import java.util.List;
import java.util.Objects;

public final class PackageGroup {
    /**
     * Declared as a raw List, so equals compares it with the other group's list through the list's
     * own equals.
     */
    private final List items;
    private final String name;

    public PackageGroup(String name, List<GroupEntry> items) {
        // A null list fails fast here with NullPointerException; the message comes from a decoded
        // constant.
        this.items = Objects.requireNonNull(items, UnityPlayerActivity.a("06222A383D362D6F3D4D2022223270273F3A27692C2F40213D3361322E7627262523"));
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PackageGroup) {
            PackageGroup other = (PackageGroup) obj;
            // name.equals is called directly, so comparing two different instances throws
            // NullPointerException when this group's name is null.
            return this.items.equals(other.items) && this.name.equals(other.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares; Objects.hash accepts a null name.
        return Objects.hash(this.items, this.name);
    }

    @Override
    public String toString() {
        // The text is assembled from three decoded fragments placed around items and name.
        return UnityPlayerActivity.a("00253F3E1B363A3F21403C373C26222A383D362D1C2D413F37347C") + this.items + UnityPlayerActivity.a("6D702A233D3B0A202A4B7275") + this.name + UnityPlayerActivity.a("662D");
    }
}
