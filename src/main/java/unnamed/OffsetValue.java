package unnamed;

/** An offset (in EV) shown in the photo table, tinted by its size. */
public class OffsetValue implements Comparable<OffsetValue> {
    private final double value;

    public OffsetValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    @Override
    public int compareTo(OffsetValue other) {
        return Double.compare(value, other.value);
    }

    @Override
    public String toString() {
        return Double.toString(value);
    }
}
