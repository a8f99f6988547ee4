package app.games.internal;

import java.util.ListIterator;

/**
 * A list iterator that cannot change its list.
 *
 * @param <E> element type of the iterator
 */
abstract class ListIteratorBase<E> implements ListIterator<E> {
    /** @deprecated Unsupported operation. */
    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    /** @deprecated Unsupported operation. */
    @Deprecated
    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    /** @deprecated Unsupported operation. */
    @Deprecated
    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
