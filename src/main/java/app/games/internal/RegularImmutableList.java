package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Objects;

/**
 * An immutable list backed by the first {@code length} elements of an array.
 *
 * @param <E> type of the elements in this list
 */
final class RegularImmutableList<E> extends ImmutableList<E> {
    /**
     * Only the first length slots belong to the list. Any slots after them are never read through
     * get.
     */
    final transient Object[] elements;

    private final transient int length;

    /**
     * Creates an immutable list wrapping the specified elements.
     */
    RegularImmutableList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    final Object[] internalArray() {
        return elements;
    }

    @Override
    final int internalArrayStart() {
        return 0;
    }

    @Override
    final int internalArrayEnd() {
        return length;
    }

    @Override
    final int copyIntoArray(Object[] dst, int offset) {
        System.arraycopy(elements, 0, dst, offset, length);
        return offset + length;
    }

    @Override
    public final E get(int index) {
        // Bounds come from length, not elements.length, so the trailing slots stay out of reach.
        Preconditions.checkElementIndex(index, length, UnityPlayerActivity.a("283E2F3331"));
        @SuppressWarnings("unchecked")
                E ref = (E) elements[index];
        // A null slot throws NullPointerException instead of returning null.
        return Objects.requireNonNull(ref);
    }

    @Override
    public final int size() {
        return length;
    }

    /**
     * Every empty list shares this instance through ImmutableList.empty().
     */
    static final ImmutableList<Object> EMPTY =
            new RegularImmutableList<Object>(new Object[0], 0);
}
