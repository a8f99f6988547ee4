/*
 * Read-only list of length elements taken from every second slot of a shared array, starting at
 * offset; the array is used as given, not copied.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Objects;

/** An immutable list over every other element of an array, starting at an offset. */
final class OffsetImmutableList<E> extends ImmutableList<E> {
    private final transient Object[] elements;
    private final transient int offset, length;

    OffsetImmutableList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final E get(int index) {
        Preconditions.checkElementIndex(index, length, UnityPlayerActivity.a("283E2F3331"));
        @SuppressWarnings("unchecked")
                E ref = (E) elements[index + index + offset];
        return Objects.requireNonNull(ref);
    }

    @Override
    public final int size() {
        return length;
    }
}
