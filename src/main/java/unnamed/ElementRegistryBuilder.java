/*
 * Keeps each entry in two maps, by index and by name, and removes a replaced entry from both so
 * they stay consistent. build lays the entries into an array indexed by their index, sized by the
 * highest index seen.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects the entries that {@link TableLoader} reads and builds the {@link ElementRegistry} of them.
 * An entry may take the place of an earlier one of the same index or name only where both carry a note.
 */
final class ElementRegistryBuilder {

    private final Map<Integer, ReaderSpec> byIndex;
    private final Map<String, ReaderSpec> byName;
    /**
     * Indexes whose latest entry carried a note; nothing is ever removed from this set.
     */
    private final Set<Integer> noted;
    private int maxIndex;

    ElementRegistryBuilder(int sizeEstimate) {
        byIndex = new HashMap<>(sizeEstimate * 3 / 2);
        byName = new HashMap<>(sizeEstimate * 3 / 2);
        noted = new HashSet<>();
        maxIndex = -1;
    }

    void add(int index, String name, int count, int length, byte kind, byte[] data, boolean hasNote) {
        final ReaderSpec spec = new ReaderSpec(index, name, count, length, kind, data);
        final Integer key = index;
        final ReaderSpec sameName = byName.get(name);
        if (sameName != null) {
            // A name clash is allowed only if the new entry has a note and the old entry's index
            // is noted; the old entry then leaves the index map.
            if (!hasNote || !noted.contains(sameName.getIndex())) {
                throw new IllegalStateException(name);
            }
            byIndex.remove(sameName.getIndex());
        }
        final ReaderSpec sameIndex = byIndex.get(key);
        if (sameIndex != null) {
            // Runs after the name step, so re-adding an index with its same name finds the index
            // mapping already removed and passes here.
            if (!hasNote || !noted.contains(key)) {
                throw new IllegalStateException(String.valueOf(index));
            }
            byName.remove(sameIndex.getName10());
        }
        if (hasNote) {
            noted.add(key);
        }
        byIndex.put(key, spec);
        byName.put(name, spec);
        maxIndex = Math.max(maxIndex, index);
    }

    ElementRegistry build() {
        // Indexes never added stay null; with no entries maxIndex is -1 and the array is empty.
        final ReaderSpec[] entries = new ReaderSpec[maxIndex + 1];
        for (ReaderSpec spec : byIndex.values()) {
            entries[spec.getIndex()] = spec;
        }
        return new ElementRegistry(entries, new HashMap<>(byName));
    }
}
