package unnamed;

/**
 * What a {@link BIHandler} has made of the values handed to it: its result and how many values went into it.
 */
public final class HandlerValue {

    private final double value;
    private final long count;

    public HandlerValue(double value, long count) {
        this.value = value;
        this.count = count;
    }

    public double getValue() {
        return value;
    }

    public long getCount() {
        return count;
    }
}
