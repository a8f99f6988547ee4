package app.games.internal;

import java.util.Iterator;
import java.util.Set;

/**
 * An immutable set over a list of distinct elements.
 *
 * @param <E> type of the elements
 */
public final class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
    private final ImmutableList<E> elements;

    ImmutableSet(ImmutableList<E> elements) {
        this.elements = elements;
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public boolean contains(Object object) {
        return elements.contains(object);
    }

    /** Equal to any set with the same elements. */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        return object instanceof Set && ((Set<?>) object).size() == size() && containsAll((Set<?>) object);
    }

    @Override
    public int hashCode() {
        return HashCodes.hashCodeOf(this);
    }
}
