/*
 * Signals a number outside the bounds lo and hi, keeping both bounds for callers to read while
 * passing the number and the bounds to the message pattern.
 */
package unnamed;

/**
 * A number outside its range [lo, hi].
 */
public class RangeException extends IllegalNumberException {

    private static final long serialVersionUID = 1L;

    private final Number lo;

    private final Number hi;

    public RangeException(Number wrong, Number lo, Number hi) {
        // Uses the OUT_OF_RANGE message pattern.
        this(LocalizedFormats.OUT_OF_RANGE, wrong, lo, hi);
    }

    public RangeException(LocalizedName pattern, Number wrong, Number lo, Number hi) {
        super(pattern, wrong, lo, hi);
        this.lo = lo;
        this.hi = hi;
    }

    public Number getLo() {
        return lo;
    }

    public Number getHi() {
        return hi;
    }
}
