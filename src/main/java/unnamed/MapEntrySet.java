/*
 * A set view of an ObservableMap's entries. Size, clear, iteration and removal all act directly on
 * the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {
	public final ObservableMap backingMap;

	MapEntrySet(ObservableMap head) {
		this.backingMap = head;
	}

	@Override
	public void clear() {
		this.backingMap.clear();
	}

	@Override
	public Iterator iterator() {
		return new EntryIterator2(this.backingMap);
	}

	@Override
	public int size() {
		return this.backingMap.size();
	}

	/**
	 * Entries match by key alone, so an entry with a present key and any value counts as contained
	 * and gets removed.
	 */
	@Override
	public boolean contains(Object o) {
		if (!(o instanceof Map.Entry)) {
			return false;
		}

		Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
		return this.backingMap.containsKey(entry.getKey());
	}

	@Override
	public boolean remove(Object entry) {
		if (entry instanceof Map.Entry) {
			Object key = ((Map.Entry<?, ?>) entry).getKey();
			if (this.backingMap.containsKey(key)) {
				this.backingMap.remove(key);
				return true;
			}
		}

		return false;
	}

}
