package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

import java.util.NoSuchElementException;

/**
 * Abstract base class for implementing a ListIterator using an abstract method
 * to return objects in the list, calling it with an element index.
 *
 * @param <E> element type of the iterator
 */
abstract class IndexedIterator<E> extends ListIteratorBase {
    /**
     * Ranges from 0 to size. It is the index of the element the next call to next() returns.
     */
    private final int size;
    private int position;

    /** Creates an iterator over {@code size} elements, starting at {@code position}. */
    protected IndexedIterator(int size, int position) {
        // A position equal to size is allowed, meaning the iterator starts at the end.
        Preconditions.checkPositionIndex(position, size, UnityPlayerActivity.a("283E2F3331"));
        this.size = size;
        this.position = position;
    }

    protected abstract E elementAt(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the element at the current position, then advances past it.
        return elementAt(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back first, so previous() right after next() returns the same element.
        return elementAt(--position);
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }
}
