/*
 * Presents a list supplied by the caller as a List and tells each registered ListListener after
 * every set, add, addAll, remove and clear, passing the index and the count or the elements
 * affected. The delegate is held, not copied, so changes made to it directly bypass the listeners.
 * Reads, containsAll and toArray go straight to the delegate.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list backed by a delegate list that notifies registered listeners about
 * every change.
 */
public final class ListenableList<E>
		extends AbstractList<E>
		implements ChangeNotifyingList<E> {
	private final boolean fixedSize;
	private List<E> delegate;
	private List<ListListener> listeners;

	public ListenableList(final List<E> handlers, final boolean fixedSize) {
		this.delegate = handlers;
		// A copy-on-write list lets listeners add or remove themselves during a notification
		// without a ConcurrentModificationException.
		this.listeners = new CopyOnWriteArrayList<ListListener>();
		this.fixedSize = fixedSize;
	}

	public void addListener(final ListListener listener) {
		listeners.add(listener);
	}

	private void notifyListeners(final int list) {
		for (final ListListener listener : listeners) {
			listener.elementChanged(this, list);
		}
	}

	/**
	 * Static entry point because notifyListeners is private; it fires elementChanged for an index
	 * without altering the list.
	 */
	public static void notifyElementChanged(ListenableList list, int index) {
		list.notifyListeners(index);
	}

	public E set(final int index, final E modelItem) {
		// Replacing an element is not a structural change, so modCount stays untouched here.
		E old = delegate.set(index, modelItem);
		for (ListListener l : listeners) {
			l.elementReplaced(this, index, old);
		}
		return old;
	}

	public int size() {
		return delegate.size();
	}

	public void add(final int index, final E modelItem) {
		delegate.add(index, modelItem);
		modCount++;
		for (ListListener l : listeners) {
			l.elementsAdded(this, index, 1);
		}
	}

	public boolean addAll(int l, Collection<? extends E> g) {
		boolean bSuccess = delegate.addAll(l, g);
		// Listeners hear only when the delegate reports a change, and they get the size of the
		// passed collection as the count.
		if (bSuccess) {
			modCount++;
			for (ListListener listener : listeners) {
				listener.elementsAdded(this, l, g.size());
			}
		}
		return bSuccess;
	}

	public boolean isFixedSize() {
		return fixedSize;
	}

	public E get(final int j) {
		return delegate.get(j);
	}

	public boolean addAll(final Collection<? extends E> collection) {
		return addAll(size(), collection);
	}

	public boolean containsAll(Collection<?> collection) {
		return delegate.containsAll(collection);
	}

	public void clear() {
		// The contents are copied first so listeners still receive the removed elements; clearing
		// an already empty list fires nothing.
		List<E> elector = new ArrayList<E>(delegate);
		delegate.clear();
		modCount++;
		if(elector.size() != 0) {
			for (final ListListener listener : listeners) {
				listener.elementsRemoved(this, 0, elector);
			}
		}
	}

	public E remove(final int i) {
		E value=delegate.remove(i);
		modCount++;
		for (ListListener listner : listeners) {
			listner.elementsRemoved(this, i, Collections.singletonList(value));
		}
		return value;
	}

	public void removeListener(ListListener listener1) {
		this.listeners.remove(listener1);
	}

	public Object[] toArray() {
		return delegate.toArray();
	}

	public <T> T[] toArray(T[] a) {
		return delegate.toArray(a);
	}
}
