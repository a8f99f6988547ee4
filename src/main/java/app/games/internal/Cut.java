/*
 * Ordered boundary around a Comparable endpoint, with the BelowAll and AboveAll singletons as the
 * two extremes. compareCut checks for those singletons by identity before it compares endpoints.
 * equals is built on compareCut.
 */
package app.games.internal;

import java.io.Serializable;

abstract class Cut implements Comparable, Serializable {
    final Comparable endpoint;

    abstract void describeAsLowerBound(StringBuilder sb);

    abstract void describeAsUpperBound(StringBuilder sb);

    public int compareCut(Cut cut) {
        // Any ordinary cut ranks above BelowAll and below AboveAll without reading either
        // endpoint.
        if (cut == BelowAll.INSTANCE) {
            return 1;
        } else if (cut == AboveAll.INSTANCE) {
            return -1;
        }
        int compareTo = endpoint.compareTo(cut.endpoint);
        if (compareTo != 0) {
            return compareTo;
        }
        // Equal endpoints yield 0, so two ordinary cuts at the same endpoint compare as equal.
        return Boolean.compare(false, false);
    }

    @Override
    public int compareTo(Object obj) {
        return compareCut((Cut) obj);
    }

    Cut(Comparable endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public abstract int hashCode();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Cut) {
            try {
                // Endpoints of unrelated types throw ClassCastException inside compareTo; the
                // catch turns that into a false result.
                if (compareCut((Cut) obj) == 0) {
                    return true;
                }
            } catch (ClassCastException ignored) {
            }
        }
        return false;
    }
}
