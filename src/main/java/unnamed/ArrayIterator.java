package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Simple {@link Iterator} for an array.
 * 
 * @param <D> The element type of the input array.
 */
public final class ArrayIterator<D> implements Iterator<D> {
	private int index;
	private final D[] items;

	public D next() {
		if (index >= items.length) {
			throw new NoSuchElementException(String.valueOf(index));
		}
		return items[index++];
	}

	public boolean hasNext() {
		return index < items.length;
	}

	public void remove() {
		throw new UnsupportedOperationException(WriterFactory.xorReverse(""));
	}

	/**
	 * Creates an array iterator.
	 * 
	 * @param items array to iterate over.
	 */
	public ArrayIterator(D[] items) {
		this.items = items;
		this.index = 0;
	}

}
