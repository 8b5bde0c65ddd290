package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class LoessInterpolator implements Interpolator, Serializable {

    /** Default bandwidth parameter: 0.3. **/
    public static final double DEFAULT_BANDWIDTH = 0.3;
    /** Default number of robustness iterations: 2. **/
    public static final int DEFAULT_ROBUST_ITERS = 2;
    /** Default accuracy: 1e-12. */
    public static final double DEFAULT_ACCURACY = 1e-12;

    private static final long serialVersionUID = 5204927143605193821L;
    private final double bandwidth;
    private final int iterations;
    private final double accuracy;

    /**
     * Constructs an instance with the
     * specified bandwidth and number of robustness iterations.
     * @param bandwidth Fraction of the points used for each local fit, in {@code [0, 1]}.
     * @param iterations Number of robustness iterations to perform.
     *
     * @param accuracy If the median residual goes below this number,
     * the iterative smoothing algorithm stops.
     */
    public LoessInterpolator(final double bandwidth, final int iterations,
                             final double accuracy) throws RangeException, NotPositiveException {
        if (bandwidth < 0 ||
                bandwidth > 1) {
            throw new RangeException(LocalizedFormats.OUT_OF_RANGE,
                    bandwidth,
                    Integer.valueOf(0),
                    Integer.valueOf(1));
        }
        this.bandwidth = bandwidth;
        if (iterations < 0) {
            throw new NotPositiveException(LocalizedFormats.NOT_POSITIVE,
                    iterations);
        }
        this.iterations = iterations;
        this.accuracy = accuracy;
    }

    /**
     * Constructs an instance with the default bandwidth, number of
     * robustness iterations and accuracy.
     */
    public LoessInterpolator() {
        this.bandwidth = DEFAULT_BANDWIDTH;
        this.iterations = DEFAULT_ROBUST_ITERS;
        this.accuracy = DEFAULT_ACCURACY;
    }

    /**
     * Constructs an instance with the specified bandwidth and the
     * default accuracy (1e-12).
     *
     * @param bandwidth Fraction of the points used for each local fit, in {@code [0, 1]}.
     * @param robustnessIters Number of robustness iterations to perform.
     */
    public LoessInterpolator(double bandwidth, int robustnessIters) {
        this(bandwidth, robustnessIters, DEFAULT_ACCURACY);
    }

    /**
     * Fits the data and interpolates the fitted values.
     *
     * @param x Arguments for the interpolating dataset.
     * @param y Values for the interpolating dataset.
     * @return the interpolating model.
     * @throws DimensionMismatchException if {@code x} and {@code y}
     * do not have the same length.
     */
    public PiecewisePolynomial interpolate(final double[] x,
                                             final double[] y)
            throws DimensionMismatchException2, DimensionMismatchException, IllegalStateFailure, NullArgumentException, AbstractSampler {
        return new SplineInterpolator().interpolate(x, fitWithUnitWeights(x, y));
    }

    /**
     * Tricube weight: {@code (1 - |x|^3)^3} for {@code |x| < 1}, else 0.
     */
    private static double tricube(final double x) {
        final double absX = DoubleMath.abs(x);
        if (absX >= 1.0) {
            return 0.0;
        }
        final double tmp = 1 - absX * absX * absX;
        return tmp * tmp * tmp;
    }

    /**
     * Finds the next index with a non-zero weight
     *
     * @param weights An array of weights
     * @param nextIndex The index to start searching after
     *
     * @return the first index after {@code nextIndex} whose weight is non-zero, or {@code weights.length}
     */
    private static int findNextIndex(double[] weights, int nextIndex) {
        for (nextIndex++; nextIndex < weights.length;
             ++nextIndex) {
            if (weights[nextIndex] != 0.0) {
                break;
            }
        }
        return nextIndex;
    }

    /**
     * Moves the bandwidth window one step to the right if that brings it closer to the current point.
     *
     * @param x Sorted x-ordinate values
     * @param weights Weights relating to each x-ordinate
     * @param indexOfReferenceElement Index of the current point
     * @param indexOfNeighbouringElement Left and right index of the window, updated in place
     */
    private static void updateWindow(double[] x, double[] weights, int indexOfReferenceElement, int[] indexOfNeighbouringElement) {

        int indexOfLeastElement = indexOfNeighbouringElement[0];
        int indexOfGreatestElement = indexOfNeighbouringElement[1];
        int prevIndexOfGreatestElement = findNextIndex(weights, indexOfGreatestElement);
        if (prevIndexOfGreatestElement < x.length &&
            (x[prevIndexOfGreatestElement] - x[indexOfReferenceElement])
             < (x[indexOfReferenceElement] - x[indexOfLeastElement])) {
            int nextIndexOfLeastElement = findNextIndex(weights, indexOfNeighbouringElement[0]);
            indexOfNeighbouringElement[0] = nextIndexOfLeastElement;
            indexOfNeighbouringElement[1] = prevIndexOfGreatestElement;
        }

    }

    private static void validateValues(double[] values) {
        for (int i = 0; i < values.length; ++i) {
            MathChecks.checkFinite(values[i]);
        }
    }

    /**
     * Perform the function estimation using local weighted linear regressions.
     * The iterative smoothing algorithm is stopped if the median of the residuals
     * is below the given {@code accuracy}.
     *
     * @param x Arguments for the interpolating dataset, in increasing order
     * @param y Values for the interpolating dataset
     * @param weights Weights for input data.
     *
     * @return the values of the fitted curve
     *
     * @throws DimensionMismatchException if {@code x} and {@code y}
     * have different lengths.
     * @throws IllegalStateFailure if {@code x} is empty.
     * @throws AbstractSampler if the size of the interpolation
     * window is smaller than 2.
     */
    public final double[] fitRobust(final double[] x,
                              final double[] y,
                              final double[] weights) throws DimensionMismatchException2, DimensionMismatchException, IllegalStateFailure, NullArgumentException, AbstractSampler
    {

        if (x.length != y.length) {
            throw new DimensionMismatchException(x.length, y.length);
        }
        final int n = x.length;
        if (n == 0) {
            throw new IllegalStateFailure();
        }
        validateValues(x);
        validateValues(y);
        validateValues(weights);
        ArrayChecks.checkSorted(x);

        if (n == 1) {
            return new double[]{y[0]};
        }
        if (n == 2) {
            return new double[]{y[0], y[1]};
        }
        final int bandwidthInPoints = (int) (bandwidth * n);
        if (bandwidthInPoints < 2) {
            throw new AbstractSampler(LocalizedFormats.OUT_OF_RANGE,
                    bandwidthInPoints,
                    2, //
                    true);
        }

        final double[] fittedValues = new double[n];
        final double[] residual = new double[n];
        final double[] sortedResiduals = new double[n];

        // Do an initial fit and 'robustnessIters' robustness iterations.
        // This is equivalent to doing 'robustnessIters+1' robustness iterations
        // starting with all robustness weights set to 1.
        final double[] robustnessWeights = new double[n];
        Arrays.fill(robustnessWeights, 1);
        for (int iter = 0; iter <= iterations; ++iter) {
            final int[] bandwidthInterval = {0, bandwidthInPoints - 1};
            // At each x, compute a local weighted linear regression
            for (int i = 0; i < n; ++i) {
                final double x_i = x[i];

                // Find out the interval of source points on which
                // a regression is to be made.
                if (i > 0) {
                    updateWindow(x, weights,
                                 i, bandwidthInterval);
                }

                final int ileft = bandwidthInterval[0];
                final int iright = bandwidthInterval[1];

                // Compute the point of the bandwidth interval that is
                // farthest from the current point.
                // Then compute the distance from the current point to
                // that point.
                int edgeMinusPoint;
                if (x[i] - x[ileft] > x[iright] - x[i]) {
                    edgeMinusPoint = ileft;
                } else {
                    edgeMinusPoint = iright;
                }
                double sumWeight = 0;
                double sumX = 0;
                double sumXSquared = 0;
                double sumY = 0;
                double sumXY = 0;
                double edgeDifference = 1 / (x[edgeMinusPoint] - x_i);
                edgeDifference = DoubleMath.abs(edgeDifference);

                for (int j = ileft; j <= iright; ++j) {
                    final double xk = x[j];
                    final double yk = y[j];
                    double distanceFromCurrentValue;
                    if (j < i) {
                        distanceFromCurrentValue = x_i - xk;
                    } else {
                        distanceFromCurrentValue = xk - x_i;
                    }
                    final double normalisedDistance =
                            edgeDifference * distanceFromCurrentValue;
                    final double w =
                            tricube(normalisedDistance) * robustnessWeights[j] * weights[j];
                    final double wx = w * xk;
                    sumWeight += w;
                    sumX += wx;
                    sumXSquared += xk * wx;
                    sumY += w * yk;
                    sumXY += yk * wx;
                }

                final double kx = sumX / sumWeight;
                final double ky = sumY / sumWeight;
                final double kxy = sumXY / sumWeight;
                final double kxx = sumXSquared / sumWeight;

                // Compute the linear regression coefficients.
                double beta1;
                if (DoubleMath.sqrt(DoubleMath.abs(kxx - kx * kx)) < accuracy) {
                    beta1 = 0;
                } else {
                    beta1 = (kxy - kx * ky) / (kxx - kx * kx);
                }
                final double beta0 = ky - beta1 * kx;

                // Compute the fitted values relatively to the regression line.
                fittedValues[i] = beta0 + beta1 * x_i;
                residual[i] = DoubleMath.abs(y[i] - fittedValues[i]);
            }

            // No robust reweighting for the last iteration.
            if (iter == iterations) {
                break;
            }

            // Compute robustness weights.
            System.arraycopy(residual, 0, sortedResiduals, 0, n);
            Arrays.sort(sortedResiduals);
            final double medianResidual = sortedResiduals[n / 2];

            if (DoubleMath.abs(medianResidual) < accuracy) {
                break;
            }

            for (int i = 0; i < n; i++) {
                final double arg = residual[i] / (6 * medianResidual);
                if (arg >= 1) {
                    robustnessWeights[i] = 0;
                } else {
                    final double w = 1 - arg * arg;
                    robustnessWeights[i] = w * w;
                }
            }
        }

        return fittedValues;
    }

    /**
     * Returns the fitted values using a weight of 1 for every point.
     *
     * @param x Arguments for the interpolating dataset.
     * @param y Values for the interpolating dataset.
     *
     * @throws DimensionMismatchException if {@code x} and {@code y}
     * have different sizes.
     */
    public final double[] fitWithUnitWeights(double[] x,
                                             double[] y)
            throws DimensionMismatchException2, DimensionMismatchException, IllegalStateFailure, NullArgumentException, AbstractSampler {
        if (x.length != y.length) {
            throw new DimensionMismatchException(x.length, y.length);
        }
        final double[] fittedValues = new double[x.length];
        Arrays.fill(fittedValues, 1.0);
        return fitRobust(x, y, fittedValues);
    }
}
