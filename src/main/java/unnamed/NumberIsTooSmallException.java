/*
 * Keeps the rejected number's lower bound and whether the bound itself is allowed, and passes the
 * pattern, number and bound to the superclass.
 */
package unnamed;

/**
 * A number below its lower bound.
 */
public class NumberIsTooSmallException extends IllegalNumberException {

    private static final long serialVersionUID = 1L;

    private final Number min;

    private final boolean boundIsAllowed;

    public NumberIsTooSmallException(Number wrong, Number min, boolean boundIsAllowed) {
        this(LocalizedFormats.TOO_SMALL, wrong, min, boundIsAllowed);
    }

    /** A number that must be above zero. */
    public NumberIsTooSmallException(LocalizedName pattern, Number wrong) {
        // The bound is zero and not allowed, so zero itself counts as too small.
        this(pattern, wrong, 0, false);
    }

    public NumberIsTooSmallException(LocalizedName pattern, Number wrong, Number min, boolean boundIsAllowed) {
        super(pattern, wrong, min);
        this.min = min;
        this.boundIsAllowed = boundIsAllowed;
    }

    public Number getMin() {
        return min;
    }

    public boolean getBoundIsAllowed() {
        return boundIsAllowed;
    }
}
