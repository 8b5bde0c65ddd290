package unnamed;

import java.util.Arrays;

/**
 * Step function: returns the value of the nearest interpolation point at or
 * below the argument, or the first value for arguments below all points.
 */
public class PiecewiseConstantInterpolator implements UnaryDoubleFunction {
    /** Function values at interpolation points. */
    private final double[] values;
    /** Interpolation points. */
    private final double[] knots;

    /**
     * @param x Nodes.
     * @param y Values at the nodes.
     * @exception NullArgumentException2 if either array is null.
     * @exception IllegalStateFailure if either array is empty.
     * @exception SizeMismatchException if the array lengths are different.
     */
    public PiecewiseConstantInterpolator(double[] x, double[] y)
        throws NullArgumentException2, IllegalStateFailure, SizeMismatchException, DimensionMismatchException2 {
        if (x == null || y == null) {
            throw new NullArgumentException2();
        }
        if (x.length == 0 || y.length == 0) {
            throw new IllegalStateFailure();
        }
        if (y.length != x.length) {
            throw new SizeMismatchException(y.length, x.length);
        }

        ArrayChecks.checkOrder(x);
        knots = ArrayChecks.copyOf(x);

        values = ArrayChecks.copyOf(y);
    }

    /** {@inheritDoc} */
    public double evaluate(double t) {
        // Find points between interpolation is calculated
        int i = Arrays.binarySearch(knots, t);

        return (i < -1) ? values[-i - 2] :
            (i >= 0) ? values[i] : values[0];
    }
}
