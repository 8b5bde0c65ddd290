package unnamed;

import java.lang.reflect.Array;

/**
 * A map from int keys to field elements, held in arrays with open addressing: a key is looked
 * for from its hash onwards in the ring of slots. A key that is absent maps to the zero of the
 * field.
 * @param <T> the type of the field elements
 */
public class HashRingMap<T extends Element3<T>> {

    /** Slot states. */
    private static final byte FREE = 0;
    private static final byte FULL = 1;
    private static final byte REMOVED = 2;

    private static final int DEFAULT_CAPACITY = 16;

    private final FieldContext<T> field;
    private int[] keys;
    private T[] values;
    private byte[] states;
    /** Number of full slots. */
    private int size;
    /** Number of full and removed slots. */
    private int used;
    /** Changes so far, for the cursors to notice changes under them. */
    private int modCount;

    public HashRingMap(final FieldContext<T> field) {
        this(field, DEFAULT_CAPACITY);
    }

    public HashRingMap(final FieldContext<T> field, final int expectedSize) {
        this.field = field;
        int capacity = DEFAULT_CAPACITY;
        while (capacity < 2 * expectedSize) {
            capacity <<= 1;
        }
        allocate(capacity);
    }

    @SuppressWarnings("unchecked")
    private void allocate(final int capacity) {
        keys = new int[capacity];
        values = (T[]) Array.newInstance(field.getFieldType(), capacity);
        states = new byte[capacity];
        used = 0;
        size = 0;
    }

    private static int hash(final int key) {
        final int h = key ^ (key >>> 20) ^ (key >>> 12);
        return h ^ (h >>> 7) ^ (h >>> 4);
    }

    /** @return the slot of the key, or -1 */
    private int find(final int key) {
        final int mask = keys.length - 1;
        for (int i = hash(key) & mask, n = 0; n < keys.length; i = (i + 1) & mask, n++) {
            if (states[i] == FREE) {
                return -1;
            }
            if (states[i] == FULL && keys[i] == key) {
                return i;
            }
        }
        return -1;
    }

    public int size() {
        return size;
    }

    public boolean containsKey(final int key) {
        return find(key) >= 0;
    }

    /** @return the value of the key, or the zero of the field if the key is absent */
    public T get(final int key) {
        final int i = find(key);
        return i >= 0 ? values[i] : field.getZero();
    }

    /** @return the previous value of the key, or the zero of the field */
    public T put(final int key, final T value) {
        final int found = find(key);
        if (found >= 0) {
            final T previous = values[found];
            values[found] = value;
            return previous;
        }
        if (2 * (used + 1) > keys.length) {
            grow();
        }
        final int mask = keys.length - 1;
        int i = hash(key) & mask;
        while (states[i] == FULL) {
            i = (i + 1) & mask;
        }
        if (states[i] == FREE) {
            used++;
        }
        keys[i] = key;
        values[i] = value;
        states[i] = FULL;
        size++;
        modCount++;
        return field.getZero();
    }

    /** @return the value that the key had, or the zero of the field */
    public T remove(final int key) {
        final int i = find(key);
        if (i < 0) {
            return field.getZero();
        }
        final T previous = values[i];
        values[i] = field.getZero();
        states[i] = REMOVED;
        size--;
        modCount++;
        return previous;
    }

    private void grow() {
        final int[] oldKeys = keys;
        final T[] oldValues = values;
        final byte[] oldStates = states;
        allocate(oldKeys.length * 2);
        for (int i = 0; i < oldKeys.length; i++) {
            if (oldStates[i] == FULL) {
                put(oldKeys[i], oldValues[i]);
            }
        }
    }

    /** @return a cursor over the entries, placed on the first one */
    public HRCursor iterator() {
        return new HRCursor(this, null);
    }

    static int getModCount(final HashRingMap<?> map) {
        return map.modCount;
    }

    static int[] elements(final HashRingMap<?> map) {
        return map.keys;
    }

    static byte[] flags(final HashRingMap<?> map) {
        return map.states;
    }

    static Element3[] nodes(final HashRingMap<?> map) {
        return map.values;
    }
}
