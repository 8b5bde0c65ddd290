package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered sequence of the objects of a workbook: its records, names, strings and sheet references.
 * Items are kept once: adding an equal item again gives the index it already has.
 */
public class ObjectSequence {

    private final List<Object> items;

    /** internal sheet index of each external sheet reference, by reference index */
    private final List<Integer> sheetRefs = new ArrayList<Integer>();

    public ObjectSequence() {
        this(new ArrayList<Object>());
    }

    private ObjectSequence(List<Object> items) {
        this.items = items;
    }

    public static ObjectSequence of(List<?> items) {
        return new ObjectSequence(new ArrayList<Object>(items));
    }

    public int size() {
        return items.size();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(int index) {
        return (T) items.get(index);
    }

    /**
     * @return the index of the item, appended where no equal item is held yet
     */
    public int add(Object item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            return index;
        }
        items.add(item);
        return items.size() - 1;
    }

    private <T> List<T> itemsOf(Class<T> type) {
        List<T> result = new ArrayList<T>();
        for (Object item : items) {
            if (type.isInstance(item)) {
                result.add(type.cast(item));
            }
        }
        return result;
    }

    /** @return the numbered entries, in their order */
    public List<NumberedEntry> getEntries() {
        return itemsOf(NumberedEntry.class);
    }

    /**
     * Adds a name to the numbered names.
     *
     * @param unique whether a name already held keeps its number
     * @return the number of the name
     */
    public int addName(String name, boolean unique) {
        int next = 0;
        for (NumberedEntry entry : getEntries()) {
            if (unique && name.equals(entry.getText())) {
                return entry.getId();
            }
            next = Math.max(next, entry.getId() + 1);
        }
        List<String> added = itemsOf(String.class);
        if (unique && added.contains(name)) {
            return next + added.indexOf(name);
        }
        items.add(name);
        return next + added.size();
    }

    private static String labelOf(Object item) {
        if (item instanceof IndexEntry) {
            return ((IndexEntry) item).getName();
        }
        if (item instanceof NamedRange) {
            return ((NamedRange) item).getName();
        }
        if (item instanceof StringPair) {
            return ((StringPair) item).getSecond();
        }
        return item == null ? null : item.toString();
    }

    /** @return the text that names the item at the index */
    public String getLabel(int index) {
        return labelOf(items.get(index));
    }

    public String nameAt(int index) {
        return getLabel(index);
    }

    /** Keeps the item in the sequence after its name changed. */
    public void refresh(Object item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    /**
     * @return the rangeIndex-th named range of the external sheet reference
     */
    public NamedRange getRange(int refIndex, int rangeIndex) {
        int n = 0;
        for (NamedRange range : itemsOf(NamedRange.class)) {
            if (range.getStart() == refIndex && n++ == rangeIndex) {
                return range;
            }
        }
        return null;
    }

    /** @return the reference to the named range of that name, or null */
    public IndexedRecord findByName(String name) {
        List<NamedRange> ranges = itemsOf(NamedRange.class);
        for (NamedRange range : ranges) {
            if (range.getName().equalsIgnoreCase(name)) {
                int n = 0;
                for (NamedRange other : ranges) {
                    if (other == range) {
                        return new IndexedRecord(range.getStart(), n);
                    }
                    if (other.getStart() == range.getStart()) {
                        n++;
                    }
                }
            }
        }
        return null;
    }

    public String nameOf(int refIndex, int rangeIndex) {
        NamedRange range = getRange(refIndex, rangeIndex);
        return range == null ? null : range.getName();
    }

    /**
     * @return the external reference index of the internal sheet, added where there is none yet
     */
    public int mappedIndex(int sheetIndex) {
        int index = sheetRefs.indexOf(sheetIndex);
        if (index >= 0) {
            return index;
        }
        sheetRefs.add(sheetIndex);
        return sheetRefs.size() - 1;
    }

    /** @return the internal sheet index of the external reference, or -1 */
    public int sizeAt(int refIndex) {
        return refIndex >= 0 && refIndex < sheetRefs.size() ? sheetRefs.get(refIndex) : -1;
    }

    /** @return the index of the (workbook, sheet) pair, or -1 */
    public int indexOfPair(String workbook, String sheet) {
        List<StringPair> pairs = itemsOf(StringPair.class);
        for (int i = 0; i < pairs.size(); i++) {
            StringPair pair = pairs.get(i);
            if (equal(workbook, pair.getFirst()) && sheet != null && sheet.equalsIgnoreCase(pair.getSecond())) {
                return i;
            }
        }
        return -1;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public StringPair pairAt(int index) {
        List<StringPair> pairs = itemsOf(StringPair.class);
        return index >= 0 && index < pairs.size() ? pairs.get(index) : null;
    }
}
