/*
 * Presents the entries of a LinkedTree as a Set and forwards every call to that tree, so the view
 * never holds state of its own.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {

    @Override
    public final int size() {
        // Reads the tree's size field directly, so removals made through the tree show up here at
        // once.
        return map.size;
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this);
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry e = (Map.Entry) o;
        // Lookup is by whole entry through findByEntry; objects that are not Map.Entry are turned
        // away before any lookup.
        LinkedTreeNode p = map.findByEntry(e);
        return p != null;
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry e = (Map.Entry) o;
        LinkedTreeNode p = map.findByEntry(e);
        if (p != null) {
            // Removal goes through the tree itself, so the entry also disappears from the map
            // behind this view.
            map.removeNode(p, true);
            return true;
        }
        return false;
    }

    public EntrySetView(LinkedTree map) {
        this.map = map;
    }

    public final LinkedTree map;
}
