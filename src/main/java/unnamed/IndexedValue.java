package unnamed;

/**
 * Holds a value together with its index; instances are compared by value.
 *
 */
public class IndexedValue implements Comparable<IndexedValue> {
    
    private final double value;
    
    private final int index;

    /**
     * Constructor.
     *
     * @param value Value
     * @param index Index
     */
    public IndexedValue(final double value, final int index) {
        this.value = value;
        this.index = index;
    }


    /**
     * Gets the index of the given element.
     * @param indexed the element
     * @return the index
     */
    public static int indexOf(final IndexedValue indexed) {
        return indexed.index;
    }

    public double getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }

    /** {@inheritDoc} */
    public int compareTo(final IndexedValue o) {
        return Double.compare(this.value, o.value);
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof IndexedValue) {
            return Double.compare(this.value, ((IndexedValue) other).value) == 0;
        }
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        final long bits = Double.doubleToLongBits(this.value);
        return (int) ((0x15f34eL ^ bits >>> 32 ^ bits) & ~0L);
    }
}
