/*
 * Provides a fail-fast iterator base over a LinkedTree's node chain, starting after the header
 * node and ending when it reaches the header again. nextEntry compares the tree's modCount with
 * its own copy. remove refreshes that copy after removing through the tree, so removals made
 * through this iterator do not trip the check but other changes do.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LinkedIterator<T> implements Iterator<T>
{

	public LinkedTreeNode next;

	public int expectedModCount;

	public LinkedTreeNode lastReturned;

	public final LinkedTree list;

	public LinkedIterator( LinkedTree source )
	{
		list = source;
		next = list.header.next;
		lastReturned = null;
		expectedModCount = list.modCount;
	}

	@Override
	public final void remove()
	{
		// Allowed once per nextEntry: calling it twice, or before any nextEntry, throws
		// IllegalStateException.
		if(lastReturned == null) throw new IllegalStateException();

		list.removeNode( lastReturned, true );
		lastReturned = null;
		expectedModCount = list.modCount;
	}

	public final LinkedTreeNode nextEntry()
	{
		LinkedTreeNode e = next;

		// The end check comes before the modification check, so reaching the end reports
		// NoSuchElementException even after a concurrent change.
		if(e == list.header) throw new NoSuchElementException();

		if(list.modCount != expectedModCount) throw new ConcurrentModificationException();

		next = e.next;
		lastReturned = e;

		return e;
	}

	@Override
	public final boolean hasNext()
	{
		return next != list.header;
	}

}
