package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * A {@link java.util.Set Set} view of the pairs of the backing {@link ValueMap}, walked in the order of the
 * tree {@link ValueMap#KEYS}.
 */
public class EntryCollection extends AbstractSet {
    // Backing map.
    public final ValueMap map;

    public EntryCollection(ValueMap map) {
        this.map = map;
    }

    public Iterator iterator() {
        return new ReferencedValueItem(this, ValueMap.KEYS);
    }

    public int size() {
        return map.size();
    }

    public boolean contains(Object o) {
        return nodeOf(o) != null;
    }

    public boolean remove(Object o) {
        BiKeyEntry node = nodeOf(o);
        if (node == null) {
            return false;
        }
        map.removeEntry(node);
        return true;
    }

    public void clear() {
        map.clear();
    }

    private BiKeyEntry nodeOf(Object o) {
        if (!(o instanceof Map.Entry)) {
            return null;
        }
        Map.Entry entry = (Map.Entry) o;
        if (!(entry.getKey() instanceof Comparable)) {
            return null;
        }
        BiKeyEntry node = map.lookup((Comparable) entry.getKey(), ValueMap.KEYS);
        return node != null && node.equals(entry) ? node : null;
    }
}
