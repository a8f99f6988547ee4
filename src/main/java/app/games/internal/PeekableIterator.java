package app.games.internal;

import java.util.Iterator;

/** An iterator that can show its next element without moving past it. */
interface PeekableIterator extends Iterator {
  Object peek();
}
