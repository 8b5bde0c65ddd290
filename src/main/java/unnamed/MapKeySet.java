/*
 * Set view of a ValueMap's keys in which every operation is forwarded to the map, so changes show
 * in both; iteration uses TypedValueWrapper in key mode.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public class MapKeySet extends AbstractSet {
    public final ValueMap map;

    /**
     * Reports a removal by comparing the map's count before and after.
     */
    public boolean remove(Object object) {
        int size = map.count;
        map.remove(object);
        return map.count != size;
    }

    public MapKeySet(ValueMap map) {
        this.map = map;
    }

    public Iterator iterator() {
        return new TypedValueWrapper(this, ValueMap.KEYS);
    }

    public boolean contains(Object object) {
        return map.containsKey(object);
    }

    public void clear() {
        map.clear();
    }

    public int size() {
        return map.size();
    }
}
