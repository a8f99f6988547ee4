/*
 * Wraps an iterator so that one element can be read ahead with peek and later handed out by next.
 * hasPeeked and peekedValue hold that single buffered element. hasNext, next and remove consult it
 * before they touch the wrapped iterator.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Iterator;
import java.util.Objects;

/** An iterator that supports a one-element lookahead. */
final class LookaheadIterator implements PeekableIterator {
  private final Iterator iterator;
  private boolean hasPeeked;
  private Object peekedValue;

  /** Constructs a peeking iterator around a target iterator. */
  public LookaheadIterator(Iterator iterator) {
    // Throws NullPointerException for a null iterator.
    this.iterator = Objects.requireNonNull(iterator);
  }

  @Override
  public boolean hasNext() {
    return (hasPeeked || iterator.hasNext());
  }

  @Override
  public Object next() {
    if (!hasPeeked) {
      return iterator.next();
    }
    Object result = peekedValue;
    hasPeeked = false;
    peekedValue = null;
    return result;
  }

  @Override
  public void remove() {
    // After a peek, the wrapped iterator has already moved past the buffered element, so its
    // remove would act on that peeked element rather than on the one last returned by next.
    if (hasPeeked) {
      throw new IllegalStateException(
          UnityPlayerActivity.a("023125713D733B2A234139376720363F333B7330203B0939376731352E3D2C37692E3A0E21373F35"));
    }
    iterator.remove();
  }

  @Override
  public Object peek() {
    if (!hasPeeked) {
      // Calling peek again only returns the buffered value; it advances the wrapped iterator just
      // once until next clears the buffer.
      peekedValue = iterator.next();
      hasPeeked = true;
    }
    return peekedValue;
  }
}
