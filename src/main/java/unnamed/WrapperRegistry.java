package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The cached plain values of the cells, by the place of each cell.
 */
public final class WrapperRegistry {

    private final Map<IntPair2, ComponentWrapper> entries = new HashMap<IntPair2, ComponentWrapper>();

    public void put(IntPair2 key, ComponentWrapper entry) {
        entries.put(key, entry);
    }

    public ComponentWrapper get(IntPair2 key) {
        return entries.get(key);
    }

    public void remove(IntPair2 key) {
        entries.remove(key);
    }

    public void clear() {
        entries.clear();
    }
}
