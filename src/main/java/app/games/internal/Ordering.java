package app.games.internal;

import java.util.Comparator;

/** A comparator that the orderings of this package extend. */
abstract class Ordering<T> implements Comparator<T> {
}
