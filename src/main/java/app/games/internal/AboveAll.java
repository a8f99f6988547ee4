/*
 * Singleton cut that sorts after every other Cut. compareCut returns 0 only against itself and 1
 * against anything else. Hashing is by identity. It can describe itself only as an upper bound,
 * because describeAsLowerBound throws.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

final class AboveAll extends Cut {
    static final AboveAll INSTANCE = new AboveAll();

    private AboveAll() {
        // The endpoint comes from UnityPlayerActivity.a, but the compareCut override never reads
        // it.
        super(UnityPlayerActivity.a(""));
    }

    @Override
    final void describeAsLowerBound(StringBuilder sb) {
        throw new AssertionError();
    }

    @Override
    final void describeAsUpperBound(StringBuilder sb) {
        sb.append(UnityPlayerActivity.a("6AB2C3C860"));
    }

    @Override
    public final int compareCut(Cut cut) {
        // Identity is the only test, so an AboveAll instance made by deserialization would compare
        // as 1 against this one.
        return cut == this ? 0 : 1;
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
        return UnityPlayerActivity.a("6AB2C3C8");
    }
}
