/*
 * Base for read-only random-access lists. Subclasses supply get and size, and this class builds
 * search, equality, hashing and iteration from those two. subList and reverse return views
 * (SubImmutableList, ReverseImmutableList) that read through this list instead of copying it.
 * fromArray chooses between the shared empty instance and a RegularImmutableList that wraps the
 * array. All mutators throw UnsupportedOperationException.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.stream.Collector;

/**
 * An immutable, random-access list.
 *
 * @param <E> class of the elements in the list
 */
public abstract class ImmutableList<E>
        extends ImmutableCollection<E> implements List<E>, RandomAccess {
    public static final int BEGINNING_ELEMENT_INDEX = 0;

    ImmutableList() {
    }

    /**
     * Hands back the collector from CollectorsHelper.toListCollector, typed raw.
     */
    public static Collector toImmutableList() {
        return CollectorsHelper.toListCollector();
    }

    @SuppressWarnings("unchecked")
    public static ImmutableList empty() {
        // Every call returns the same shared empty instance.
        return (ImmutableList) RegularImmutableList.EMPTY;
    }

    public static ImmutableList of(Object element) {
        // The single element is put in a one-slot array and passed to
        // ArrayChecks.checkElementsNotNull before the array is wrapped.
        Object[] elements = {element};
        ArrayChecks.checkElementsNotNull(elements, 1);
        return fromArray(elements, 1);
    }

    static ImmutableList fromArray(Object[] elements, int size) {
        // A size of 0 returns the shared empty list and ignores the array. Any other size wraps
        // the array itself without a copy, so the caller must not change it afterwards.
        switch (size) {
            case 0:
                return empty();

            default:
                return new RegularImmutableList(elements, size);
        }
    }

    @Override
    public boolean contains(Object object) {
        return indexOf(object) >= 0;
    }
    @Override
    int copyIntoArray(Object[] dst, int offset) {
        // Copies element by element through get and returns the slot just past the last one
        // written; 3 elements at offset 2 fill slots 2 to 4 and return 5.
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    public ImmutableList<E> reverse() {
        // Lists of 0 or 1 element read the same backwards, so they return themselves.
        return (size() <= 1) ? this : new ReverseImmutableList<>(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List<?>) {
            List<?> that = (List<?>) obj;
            int size = this.size();
            if (size != that.size()) {
                return false;
            }
            // Random-access lists are compared index by index; others are walked with an iterator
            // in step, and the final hasNext check rejects an iterator that yields more elements
            // than its list's size reported.
            if (that instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    if (!java.util.Objects.equals(this.get(i), that.get(i))) {
                        return false;
                    }
                }
                return true;
            } else {
                Iterator<?> otherIterator = that.iterator();
                for (E element : this) {
                    if (!otherIterator.hasNext()
                            || !java.util.Objects.equals(element, otherIterator.next())) {
                        return false;
                    }
                }
                return !otherIterator.hasNext();
            }
        }
        return false;
    }

    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        // A length equal to the full size means the whole list, so the list itself is returned,
        // and an empty range returns the shared empty list; subList(1, 4) on 6 elements gives a
        // view with offset 1 and length 3.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        } else if (length == 0) {
            return empty();
        }
        return new SubImmutableList<>(this, fromIndex, length);
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based formula as List.hashCode so equal lists of other classes hash
        // alike; it calls hashCode on each element and so assumes get never returns null.
        int hashCode = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            hashCode = 31 * hashCode + get(i).hashCode();
        }
        return hashCode;
    }

    @Override
    public int indexOf(Object o) {
        // Null is never matched, so searching for it returns -1 without a scan.
        if (o == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator<E> iterator() {
        return listIterator(BEGINNING_ELEMENT_INDEX);
    }

    @Override
    public final ListIteratorBase<E> listIterator(int index) {
        // The index may equal size, which places the iterator after the last element; every empty
        // list gets the one shared empty iterator.
        Preconditions.checkPositionIndex(index, size(), UnityPlayerActivity.a("283E2F3331"));
        if (isEmpty()) {
            return (ListIteratorBase<E>) EMPTY_ITERATOR;
        } else {
            return new ImmutableListIterator<>(this, index);
        }
    }
    @Override
    public int lastIndexOf(Object o) {
        if (o == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator<E> listIterator() {
        return listIterator(BEGINNING_ELEMENT_INDEX);
    }

    /**
     * This operation is not supported by an immutable list.
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    /**
     * This operation is not supported by an immutable list.
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * This operation is not supported by an immutable list.
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    /**
     * This operation is not supported by an immutable list.
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    /**
     * Shared iterator for all empty lists, positioned at index 0 of the shared empty list.
     */
    private static final ListIteratorBase<Object> EMPTY_ITERATOR =
            new ImmutableListIterator<>(RegularImmutableList.EMPTY, BEGINNING_ELEMENT_INDEX);
}
