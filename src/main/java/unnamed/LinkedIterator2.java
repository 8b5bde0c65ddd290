/*
 * Walks a BackingMap's circular linked list of LinkedNode, from the node after the header back
 * round to the header. The iterator fails fast: if modCount changes other than through its own
 * remove, the next call to nextNode throws. Subclasses build next() on top of nextNode.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LinkedIterator2<T> implements Iterator<T> {
  public final BackingMap list;
  public LinkedNode next, lastReturned;
  public int expectedModCount;

  public LinkedIterator2(BackingMap list) {
    this.list = list;
    this.next = list.header.next;
    this.lastReturned = null;
    this.expectedModCount = list.modCount;
  }


   @Override
   public final boolean hasNext() {
    // The list wraps back to its header sentinel, so reaching the header marks the end.
    return next != list.header;
  }

   public final LinkedNode nextNode() {
    LinkedNode e = next;
    if (e == list.header) {
      throw new NoSuchElementException();
    }

    // This check runs only after the end-of-list check, so a modified list that is already
    // exhausted reports NoSuchElementException instead.
    if (list.modCount != expectedModCount) {
      throw new ConcurrentModificationException();
    }

    next = e.next;

    return lastReturned = e;
  }

   @Override
   public final void remove() {
    if (lastReturned == null) {
      throw new IllegalStateException();
    }

    list.removeNode(lastReturned, true);
    lastReturned = null;
    // Resynchronises with the modCount change made by removeNode, so the following nextNode call
    // does not throw.
    expectedModCount = list.modCount;
  }
}
