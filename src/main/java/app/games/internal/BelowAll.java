/*
 * Singleton cut that sorts before every other Cut. compareCut returns 0 only against itself and -1
 * against anything else. Hashing is by identity. It can describe itself only as a lower bound,
 * because describeAsUpperBound throws.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

final class BelowAll extends Cut {
    static final BelowAll INSTANCE = new BelowAll();

    private BelowAll() {
        super(UnityPlayerActivity.a(""));
    }

    @Override
    final void describeAsLowerBound(StringBuilder sb) {
        sb.append(UnityPlayerActivity.a("697DA9DED7"));
    }

    @Override
    final void describeAsUpperBound(StringBuilder sb) {
        throw new AssertionError();
    }

    @Override
    public final int compareCut(Cut cut) {
        // Comparison is by identity alone, so the endpoint given to the superclass plays no part
        // in ordering.
        return cut == this ? 0 : -1;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareCut((Cut) obj);
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public final String toString() {
        return UnityPlayerActivity.a("6CB2C3C8");
    }
}
