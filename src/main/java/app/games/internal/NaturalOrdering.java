/*
 * Singleton Ordering that compares two objects through their own compareTo after casting both to
 * Comparable. An argument that is not Comparable throws ClassCastException at the cast.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

import java.io.Serializable;
import java.util.Objects;

final class NaturalOrdering extends Ordering implements Serializable {
    static final NaturalOrdering INSTANCE = new NaturalOrdering();

    private NaturalOrdering() {}

    @Override
    public final int compare(Object left, Object right) {
        Comparable leftComparable = (Comparable) left;
        Comparable rightComparable = (Comparable) right;
        // A null argument on either side throws NullPointerException before compareTo runs.
        Objects.requireNonNull(leftComparable);
        Objects.requireNonNull(rightComparable);
        // The result takes the left object's compareTo result as is. For example, Integer 3
        // against 5 gives a negative value.
        return leftComparable.compareTo(rightComparable);
    }

    @Override
    public final String toString() {
        return UnityPlayerActivity.a("0E222F333B3A272860402E26323331277E60");
    }
}
