/*
 * Live key view of a BackingMap: removal, clearing, membership and size all go straight to the
 * map, and iteration is handed to a KeyIterator over this set.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MapKeySet2 extends AbstractSet {
    public final BackingMap map;

    public MapKeySet2(BackingMap map) {
        super();
        this.map = map;
    }

    @Override
    public boolean remove(Object key) {
        // True only when removeEntry returned an entry, meaning the key was present.
        return this.map.removeEntry(key) != null;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public int size() {
        // Reads the map's count field directly, so the size always follows the map.
        return this.map.count;
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this);
    }
}
