package unnamed;

/**
 * Shared arrays of doubles.
 */
public final class DoubleArrays {

    /** An array of no doubles. */
    public static final double[] EMPTY = new double[0];

    private DoubleArrays() {
    }
}
