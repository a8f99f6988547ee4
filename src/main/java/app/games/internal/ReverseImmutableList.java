/*
 * Every index is translated through reverseIndex, so no elements are copied. Reversing again
 * returns the original list. indexOf and lastIndexOf swap roles, because the first match from the
 * back is the last match in the forward list.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

/**
 * An {@link ImmutableList} view that reverses the element order of another ImmutableList.
 *
 * @param <E> type of elements in the list
 */
final class ReverseImmutableList<E> extends ImmutableList<E> {
    private final transient ImmutableList<E> forward;

    ReverseImmutableList(ImmutableList<E> forward) {
        this.forward = forward;
    }

    private final int reverseIndex(int index) {
        // Maps index i to size - 1 - i; in a list of 5, index 0 maps to 4 and index 4 maps to 0.
        return (forward.size() - 1) - index;
    }

    @Override
    public final boolean contains(Object object) {
        return forward.contains(object);
    }

    @Override
    public final ImmutableList<E> reverse() {
        return forward;
    }

    @Override
    public final ImmutableList<E> subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, forward.size());
        // On 5 elements, subList(1, 3) takes forward.subList(2, 4) and reverses it, yielding the
        // forward elements 3 then 2.
        return forward.subList(forward.size() - toIndex, forward.size() - fromIndex).reverse();
    }

    @Override
    public final E get(int index) {
        Preconditions.checkElementIndex(index, forward.size(), UnityPlayerActivity.a("283E2F3331"));
        return forward.get(reverseIndex(index));
    }

    @Override
    public final int indexOf(Object object) {
        // The last forward match is the first one when reading backwards; a forward index of 3 in
        // 5 elements becomes 1.
        int forwardIndex = forward.lastIndexOf(object);
        return (forwardIndex >= 0) ? reverseIndex(forwardIndex) : -1;
    }

    @Override
    public final int lastIndexOf(Object object) {
        int forwardIndex = forward.indexOf(object);
        return (forwardIndex >= 0) ? reverseIndex(forwardIndex) : -1;
    }

    @Override
    public final int size() {
        return forward.size();
    }
}
