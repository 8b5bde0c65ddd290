/*
 * Checks that removing through an ObservableMap's entry-set iterator lets iteration go on and
 * tells the listeners once, with the removed key and value.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class EntryIterator2Test {

    @Test
    void removeLetsTheIterationGoOnAndTellsTheListeners() {
        // Map.of is copied into a HashMap; iteration order is not fixed, so the expected entry is
        // taken from whichever comes first.
        ObservableMap<String, Integer> map = new ObservableMap<>(new HashMap<>(Map.of("a", 1, "b", 2, "c", 3)));
        List<Object> removed = new ArrayList<>();
        map.addListener(new ObservableMapListener() {
            public void entryAdded(ObservableMap m, Object key) {}
            public void entryChanged(ObservableMap m, Object key, Object lastValue) {}
            public void entryRemoved(ObservableMap m, Object key, Object value) { removed.add(key + "=" + value); }
        });
        Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator();
        Map.Entry<String, Integer> first = it.next();
        String expected = first.getKey() + "=" + first.getValue();
        it.remove();
        // Two more next calls reach the other two entries, showing the iterator stays usable after
        // remove.
        it.next();
        it.next();
        assertEquals(2, map.size());
        // Only the removed entry is reported, exactly once.
        assertEquals(List.of(expected), removed);
    }
}
