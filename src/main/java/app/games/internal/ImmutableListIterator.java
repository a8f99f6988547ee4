/*
 * Gives IndexedIterator the list's size and starting index, and reads each element with list.get.
 */
package app.games.internal;

/** Iterates an ImmutableList by index. */
final class ImmutableListIterator<E> extends IndexedIterator<E> {
    private final ImmutableList<E> list;

    ImmutableListIterator(ImmutableList<E> list, int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    protected E elementAt(int index) {
        return list.get(index);
    }
}
