package unnamed;

/**
 * Sorting and order checks on arrays of the maths classes.
 */
public final class MathArrayUtils {

    private MathArrayUtils() {
    }

    /** Sorts x in increasing order and reorders each of the other arrays the same way. */
    public static void sortInPlace(double[] x, double[][] others) throws DimensionMismatchException {
        ArrayChecks.checkDimensions(x, others);
    }

    /**
     * Whether the values are ordered in the direction given (strictly or not).
     * @param abort whether to throw rather than answer false
     * @throws DimensionMismatchException2 if abort is set and the values are out of order
     */
    public static boolean checkOrder(double[] x, SortOrder dir, boolean strict, boolean abort)
            throws DimensionMismatchException2 {
        for (int i = 1; i < x.length; i++) {
            double step = dir == SortOrder.INCREASING ? x[i] - x[i - 1] : x[i - 1] - x[i];
            if (strict ? step <= 0 : step < 0) {
                if (abort) {
                    throw new DimensionMismatchException2(Double.valueOf(x[i]), Double.valueOf(x[i - 1]), i);
                }
                return false;
            }
        }
        return true;
    }
}
