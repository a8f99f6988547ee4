package app.games.internal;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;

/**
 * An immutable collection; all mutating operations throw.
 *
 * @param <E> type of the elements
 */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> {
    ImmutableCollection() {
    }

    /** The array that holds the elements, or null when there is none to share. */
    Object[] internalArray() {
        return null;
    }

    int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    /** Copies the elements into dst from offset on and returns the position after the last one. */
    int copyIntoArray(Object[] dst, int offset) {
        for (E element : this) {
            dst[offset++] = element;
        }
        return offset;
    }

    @Override
    public final Object[] toArray() {
        Object[] internal = internalArray();
        if (internal != null) {
            return Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd());
        }
        Object[] result = new Object[size()];
        copyIntoArray(result, 0);
        return result;
    }

    /** @deprecated Unsupported operation. */
    @Deprecated
    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    /** @deprecated Unsupported operation. */
    @Deprecated
    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    /** @deprecated Unsupported operation. */
    @Deprecated
    @Override
    public final boolean addAll(Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    /** @deprecated Unsupported operation. */
    @Deprecated
    @Override
    public final boolean removeAll(Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    /** @deprecated Unsupported operation. */
    @Deprecated
    @Override
    public final boolean removeIf(Predicate<? super E> filter) {
        throw new UnsupportedOperationException();
    }

    /** @deprecated Unsupported operation. */
    @Deprecated
    @Override
    public final boolean retainAll(Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    /** @deprecated Unsupported operation. */
    @Deprecated
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
