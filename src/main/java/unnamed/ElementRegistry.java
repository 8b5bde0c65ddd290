package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Lookup table of {@link ReaderSpec} entries by index and by name.
 * Static utility methods for name resolution.
 */
public final class ElementRegistry {

    public static final short DEFAULT_TAG = (short) 148;

    public static final short MASK_BYTE = 0xFF;

    public static final int VERSION = 1;

    public static final short SHIFT_COUNT = 4;

    public static final int CAPACITY = 100;

    /** Entries by index */
    private final ReaderSpec[] entries;

    /** Name string -> ReaderSpec map for fast lookup */
    private final Map<String, ReaderSpec> entriesByName;

    /**
     * Lazy-initialized singleton
     */
    private static ElementRegistry instance;

    private static ElementRegistry getInstance() {
        if (instance == null) {
            instance = TableLoader.load();
        }
        return instance;
    }

    private ReaderSpec lookup(String name) {
        return entriesByName.get(name);
    }

    private ReaderSpec entryAt(int index) {
        return entries[index];
    }

    // ---- Static query interface ----

    /**
     * Find entry by name
     */
    public static ReaderSpec find(String name) {
        return getInstance().lookup(name);
    }

    /**
     * Get entry by index
     */
    public static ReaderSpec byIndex(int typeIndex) {
        return getInstance().entryAt(typeIndex);
    }

    /**
     * Get all registered names
     */
    public Set<String> names() {
        return entriesByName.keySet();
    }

    /**
     * Get the index of the named entry, or -1 if there is none
     */
    public static short codeOf(String name) {
        ReaderSpec desc = getInstance().lookup(name);
        return desc == null ? (short) -1 : (short) desc.getIndex();
    }

    public static final String EMPTY_NAME = "";

    public ElementRegistry(ReaderSpec[] entries, Map<String, ReaderSpec> entriesByName) {
        this.entries = entries;
        this.entriesByName = entriesByName;
    }

    public static String unmaskString(Object value) {
        int spareKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
        String text = (String) value;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ (3 << 2 ^ 3);
        int index = length - 1;
        int firstKey = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
