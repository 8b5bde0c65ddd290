package unnamed;

/**
 * A number that lies outside of a range.
 */
public class OutOfRangeException extends IllegalNumberException {

    private static final long serialVersionUID = 1L;

    private final Number lo;
    private final Number hi;

    public OutOfRangeException(Number wrong, Number lo, Number hi) {
        super(LocalizedFormats.OUT_OF_RANGE, wrong, lo, hi);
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
