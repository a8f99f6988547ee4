/*
 * View of length elements of a parent list, starting at offset. get shifts each index by offset
 * into the parent. The internal array bounds are the parent's, moved by the same amount.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Objects;

/** A sublist view of an {@link ImmutableList}. */
final class SubImmutableList<E> extends ImmutableList<E> {
    final ImmutableList<E> parent;
    final transient int offset;

    final transient int length;

    SubImmutableList(ImmutableList<E> parent, int offset, int length) {
        super();
        this.parent = Objects.requireNonNull(parent);
        this.offset = offset;
        this.length = length;
    }

    @Override
    final Object[] internalArray() {
        return parent.internalArray();
    }

    @Override
    final int internalArrayStart() {
        return parent.internalArrayStart() + offset;
    }

    @Override
    final int internalArrayEnd() {
        // The end is start plus length: a parent starting at 2, with offset 3 and length 4, gives
        // slots 5 up to 9.
        return parent.internalArrayStart() + offset + length;
    }

    @Override
    public final ImmutableList<E> subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
        // Bounds are checked against this view, then shifted into the parent instead of nesting a
        // new view inside this one; with offset 2, subList(1, 3) asks the parent for 3 to 5.
        return parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final E get(int index) {
        Preconditions.checkElementIndex(index, length, UnityPlayerActivity.a("283E2F3331"));
        // Index 0 of a view with offset 4 reads parent index 4.
        return parent.get(index + offset);
    }

    @Override
    public final int size() {
        return length;
    }
}
