/*
 * Holds a double together with the wall-clock milliseconds of its last setValue call, which stamps
 * System.currentTimeMillis() each time. Equality and hash code use both fields, so the same value
 * set in two different milliseconds gives unequal objects.
 */
package unnamed;

import java.io.Serializable;

/**
 * A value and the time (milliseconds) at which it was last set.
 */
public class TimedValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private double value;

    private long timestamp;

    public void setValue(double value) {
        this.value = value;
        this.timestamp = System.currentTimeMillis();
    }

    public double getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TimedValue)) {
            return false;
        }
        TimedValue other = (TimedValue) obj;
        // Double.compare counts NaN equal to NaN and tells 0.0 from -0.0, which == does not.
        return Double.compare(value, other.value) == 0 && timestamp == other.timestamp;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(value) + Long.hashCode(timestamp);
    }
}
