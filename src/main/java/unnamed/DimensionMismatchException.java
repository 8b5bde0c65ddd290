/*
 * Signals a length or count that differs from the one expected, and keeps the expected value for
 * callers to read.
 */
package unnamed;

/**
 * A dimension (a length, a count) that differs from the expected one.
 */
public class DimensionMismatchException extends IllegalNumberException {

    private static final long serialVersionUID = 1L;

    private final int dimension;

    public DimensionMismatchException(int wrong, int expected) {
        this(LocalizedFormats.INSUFFICIENT_DIMENSION, wrong, expected);
    }

    public DimensionMismatchException(LocalizedName pattern, int wrong, int expected) {
        super(pattern, Integer.valueOf(wrong), Integer.valueOf(expected));
        // Only the expected size is stored; the wrong one goes to the superclass as a message
        // argument.
        this.dimension = expected;
    }

    public int getDimension() {
        return dimension;
    }
}
