package unnamed;

import java.io.Serializable;

/**
 * Class to construct an interpolator.
 */
public class InterpolatorFactory implements Interpolator, Serializable {
    /** Serializable version identifier. */
    public static final long serialVersionUID = 3003707660147873733L;

    /**
     * Compute an interpolating function for the data set.
     * @param x Arguments for the interpolation points.
     * @param y Values for the interpolation points.
     * @return a function which interpolates the dataset.
     */
    public PolynomialInterpolator interpolate(double[] x, double[] y) throws SizeMismatchException, AbstractSampler, DimensionMismatchException2 {
        return new PolynomialInterpolator(x, y);
    }
}
