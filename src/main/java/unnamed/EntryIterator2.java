/*
 * Iterates over the entries of an observable map's delegate and reports each removal made through
 * the iterator back to that map as an entry-removed event.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class EntryIterator2 implements Iterator {
    public final ObservableMap map;
    private Iterator iterator;
    private Map.Entry currentEntry;

    @Override
    public void remove() {
        // Clearing currentEntry below makes a second remove without an intervening next throw
        // IllegalStateException.
        if (currentEntry == null)
            throw new IllegalStateException();

        // Key and value are captured before the underlying removal, since a Map.Entry is not
        // defined to stay valid once removed from its map.
        Object key = currentEntry.getKey();
        Object value = currentEntry.getValue();
        currentEntry = null;
        iterator.remove();
        ObservableMap.fireEntryRemoved(map, key, value);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    public EntryIterator2(ObservableMap map) {
        this.map = map;
        this.iterator = ObservableMap.getDelegate(map).entrySet().iterator();
    }

    @Override
    public Map.Entry next() {
        currentEntry = (Map.Entry) iterator.next();
        return currentEntry;
    }
}
