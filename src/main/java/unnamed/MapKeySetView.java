/*
 * A Set view of a ValueMap's keys: size, clear and contains go straight to the map, and iteration
 * uses a ValueMapIterator in KEYS mode.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public class MapKeySetView extends AbstractSet {
	public final ValueMap map;

	public int size() {
		return map.size();
	}

	public MapKeySetView(ValueMap a) {
		map = a;
	}

	public void clear() {
		map.clear();
	}

	public boolean contains(Object target) {
		return map.containsKey(target);
	}

	public boolean remove(Object target) {
		// Compares the map's modCount before and after the removal, so removing an absent key
		// returns false.
		int csm = map.modCount;
		map.remove(target);
		return map.modCount != csm;
	}

	public Iterator iterator() {
		return new ValueMapIterator(
				this, ValueMap.KEYS);
	}
}
