package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * A {@link java.util.Set Set} view of the pairs of the backing {@link ValueMap}, walked in the order of the
 * tree {@link ValueMap#VALUES}.
 */
public class EntrySetView2 extends AbstractSet {
    // Backing map.
    public final ValueMap map;

    public EntrySetView2(ValueMap map) {
        this.map = map;
    }

    public Iterator iterator() {
        return new DelegatingValue(this, ValueMap.VALUES);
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
        if (!(entry.getValue() instanceof Comparable)) {
            return null;
        }
        BiKeyEntry node = map.lookup((Comparable) entry.getValue(), ValueMap.VALUES);
        return node != null && node.equals(entry) ? node : null;
    }
}
