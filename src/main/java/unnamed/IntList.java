/*
 * Keeps ints in an array that grows as values are added, with size counting the used slots; reads
 * and writes at or past size are refused.
 */
package unnamed;

import java.util.Arrays;

/**
 * A growing list of primitive ints.
 */
public class IntList {
    private int[] values;
    private int size;

    public IntList() {
        this(16);
    }

    public IntList(int initialCapacity) {
        values = new int[Math.max(initialCapacity, 1)];
    }

    private void grow(int needed) {
        if (needed > values.length) {
            // Grows to at least double, e.g. adding a seventeenth value to 16 slots gives 32, so
            // repeated adds copy rarely.
            values = Arrays.copyOf(values, Math.max(needed, values.length * 2));
        }
    }

    public boolean add(int value) {
        grow(size + 1);
        values[size++] = value;
        return true;
    }

    public boolean addAll(IntList other) {
        grow(size + other.size);
        System.arraycopy(other.values, 0, values, size, other.size);
        size += other.size;
        // True only if something was appended.
        return other.size != 0;
    }

    public int get(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException(index);
        }
        return values[index];
    }

    public int set(int index, int value) {
        int old = get(index);
        values[index] = value;
        return old;
    }

    public int size() {
        return size;
    }

    public int[] toArray() {
        // A trimmed copy, so later changes to the list don't show in it.
        return Arrays.copyOf(values, size);
    }
}
