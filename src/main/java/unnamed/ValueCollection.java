/*
 * Presents the map's values as a collection. Each operation shown delegates to the map, so it
 * holds no data of its own and reflects later map changes.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * A
 * {@link java.util.Collection Collection}
 * view of the values contained in the backing map.
 */
public class ValueCollection extends AbstractCollection {
    // Backing map.
    public final ValueMap map;

    public Iterator iterator() {
        return new DerivedValueItem(this, ValueMap.VALUES);
    }

    public int size() {
        return map.size();
    }

    public boolean contains(Object v) {
        return map.containsValue(v);
    }

    public boolean removeAll(Collection c) {
        boolean modified = false;
        for (Iterator e = c.iterator(); e.hasNext(); )
            if (map.removeValue(e.next()) != null)
                modified = true;
        return modified;
    }

    public ValueCollection(ValueMap mk) {
        map = mk;
    }

    public void clear() {
        map.clear();
    }

    /**
     * Returns whether removeValue changed the map's modification count, so the result is false
     * when no entry held the value.
     */
    public boolean remove(Object v) {
        int oldModCount = map.modCount;
        map.removeValue(v);
        return map.modCount != oldModCount;
    }
}
