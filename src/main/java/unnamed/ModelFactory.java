/*
 * Validates grid arrays before building a bicubic interpolator, checking nulls, then empty arrays,
 * then the order of both axes, each with its own exception.
 */
package unnamed;

/**
 * Creates a {@link BicubicInterpolator} from grid values after validating the input arrays.
 */
public class ModelFactory implements GridInterpolator {

    @Override
    public BicubicInterpolator fit(double[] xval, double[] yval, double[][] fval) throws DimensionMismatchException, NullArgumentException2, IllegalStateFailure, DimensionMismatchException2 {
        // Only the first row of fval is null-checked here, and short-circuiting keeps fval[0] from
        // being read when fval itself is null.
        if(xval == null || yval == null || fval == null || fval[0] == null) {
            throw new NullArgumentException2();
        }

        if(xval.length == 0 || yval.length == 0 || fval.length == 0) {
            throw new IllegalStateFailure();
        }

        ArrayChecks.checkOrder(xval);
        ArrayChecks.checkOrder(yval);

        return new BicubicInterpolator(xval, yval, fval);
    }
}
