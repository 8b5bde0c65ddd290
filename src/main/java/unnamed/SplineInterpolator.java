package unnamed;

/**
 * Natural cubic spline through the points: each piece a cubic, the slopes and curvatures continuous
 * at the knots, the curvature zero at both ends.
 */
public class SplineInterpolator implements Interpolator {

    public PiecewisePolynomial interpolate(final double[] x, final double[] y)
            throws DimensionMismatchException, AbstractSampler, DimensionMismatchException2 {
        if (x.length != y.length) {
            throw new DimensionMismatchException(x.length, y.length);
        }
        if (x.length < 3) {
            throw new AbstractSampler(LocalizedFormats.NUMBER_OF_POINTS, x.length, 3, true);
        }
        ArrayChecks.checkOrder(x);

        // Number of intervals; the number of points is n + 1.
        final int n = x.length - 1;
        final double[] h = new double[n];
        for (int i = 0; i < n; i++) {
            h[i] = x[i + 1] - x[i];
        }
        // Tridiagonal system for the curvatures c, solved forwards then backwards.
        final double[] mu = new double[n];
        final double[] z = new double[n + 1];
        for (int i = 1; i < n; i++) {
            final double g = 2d * (x[i + 1] - x[i - 1]) - h[i - 1] * mu[i - 1];
            mu[i] = h[i] / g;
            z[i] = (3d * (y[i + 1] * h[i - 1] - y[i] * (x[i + 1] - x[i - 1]) + y[i - 1] * h[i]) / (h[i - 1] * h[i])
                    - h[i - 1] * z[i - 1]) / g;
        }
        final double[] b = new double[n];
        final double[] c = new double[n + 1];
        final double[] d = new double[n];
        for (int j = n - 1; j >= 0; j--) {
            c[j] = z[j] - mu[j] * c[j + 1];
            b[j] = (y[j + 1] - y[j]) / h[j] - h[j] * (c[j + 1] + 2d * c[j]) / 3d;
            d[j] = (c[j + 1] - c[j]) / (3d * h[j]);
        }
        final Polynomial[] pieces = new Polynomial[n];
        for (int i = 0; i < n; i++) {
            pieces[i] = new Polynomial(new double[] { y[i], b[i], c[i], d[i] });
        }
        return new PiecewisePolynomial(x, pieces);
    }
}
