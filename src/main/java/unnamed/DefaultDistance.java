/*
 * Distance measure that passes both coordinate arrays to ArrayChecks.distance, which may throw
 * DimensionMismatchException, and returns its result unchanged.
 */
package unnamed;

/**
 * Distance between two points.
 */

public class DefaultDistance implements DistanceMeasure {

    /* 序列化版本标志 */
    private static final long serialVersionUID = 1717556319784040040L;

    public double distance(double[] a, double[] b) throws DimensionMismatchException {
        return ArrayChecks.distance(a, b);
    }

}
