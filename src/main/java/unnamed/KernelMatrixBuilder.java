/*
 * Builds a matrix of pairwise correlations and derives from it a matrix of two-sided t-test
 * p-values and a matrix of correlation standard errors. The constructors either correlate the
 * columns of a data matrix or normalise a covariance matrix through cholesky. They store the
 * result in matrix and a sample count in degree. buildDistanceMatrix and buildWeightMatrix read
 * both fields, so they need a constructor other than the no-argument one, which leaves matrix
 * null.
 */
package unnamed;

public class KernelMatrixBuilder {

    /** Core Matrix */
    private final EventHandlerRef matrix;

    /** Number of observations behind the matrix */
    private final int degree;

    public KernelMatrixBuilder() {
        this.matrix = null;
        this.degree = 0;
    }

    public EventHandlerRef buildDistanceMatrix() {
        StudentTDistribution pdc = new StudentTDistribution(degree - 2);

        final int size = matrix.size();
        double[][] values = new double[size][size];
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                // The diagonal is set to zero without being evaluated, because r = 1 there would
                // divide by zero in the t statistic.
                if (i == j) {
                    values[i][j] = 0;
                } else {
                    double cItem = matrix.getEntry(i, j);

                    // two-sided tail probability of the t statistic
                    double hItem = cItem * MathUtils.sqrt((degree - 2) / (1 - cItem * cItem));
                    double sItem = MathUtils.abs(hItem);

                    // Doubling the lower tail at −|t| gives the two-sided value, so r and −r map
                    // to the same entry.
                    values[i][j] = 2 * pdc.cumulative(-sItem);
                }
            }
        }
        return new ArrayMatrix(values);
    }

    /**
     * Feeds the pairs of the two arrays into a {@link LinearRegression}
     * and returns its result.
     *
     * @param p1
     *            an array of {@code double}s.
     * @param p2
     *            an array of {@code double}s.
     * @return the value computed by the regression.
     * @throws DimensionMismatchException
     *             if the size of the input arrays do not match.
     */
    public double distance(double[] p1, double[] p2) {
        LinearRegression cumuSum = new LinearRegression();
        if (p1.length != p2.length) {
            throw new DimensionMismatchException(p1.length, p2.length);
        } else {
            // A correlation needs at least two pairs, so shorter inputs are rejected before any
            // data is added.
            if (p1.length < 2) {
                throw new ArithmeticError(LocalizedFormats.INSUFFICIENT_DIMENSION, p1.length, 2);
            }
            for (int i = 0; i < p1.length; i++) {
                cumuSum.addData(p1[i], p2[i]);
            }
        }
        return cumuSum.correlation();
    }

    public EventHandlerRef toDistanceMatrix(EventHandlerRef points) {
        // Fails with fewer than two in either width() or size() before any column is read.
        checkDimensions(points);

        final int size = points.size();
        EventHandlerRef newDistanceMatrix = new ArrayMatrix(size, size);

        // Only pairs with j below i are computed, and each value is mirrored, so every
        // off-diagonal correlation is computed once; the diagonal is 1 because a column correlates
        // perfectly with itself.
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < i; j++) {
                final double value = distance(points.getColumn(i), points.getColumn(j));
                newDistanceMatrix.setEntry(i, j, value);
                newDistanceMatrix.setEntry(j, i, value);
            }
            newDistanceMatrix.setEntry(i, i, 1);
        }

        return newDistanceMatrix;
    }

    public EventHandlerRef toDistanceMatrix(double[][] points) {
        return toDistanceMatrix(new ArrayMatrix(points));
    }

    /**
     * Check the input data

     * @param points Points
     * @throws ArithmeticError if either dimension is below 2.
     */
    private void checkDimensions(EventHandlerRef points) {
        final int numDimensions = points.width();
        final int numPoints = points.size();
        if (numDimensions < 2 || numPoints < 2) {
            throw new ArithmeticError(LocalizedFormats.INSUFFICIENT_ROWS_AND_COLUMNS, numDimensions,
                                         numPoints);
        }
    }

    public EventHandlerRef buildWeightMatrix() {
        final int size = matrix.size();
        double[][] values = new double[size][size];
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                double cItem = matrix.getEntry(i, j);
                // For r = 0.6 and degree 10 this gives sqrt(0.64/8) ≈ 0.283; diagonal entries of 1
                // give 0.
                double rhoij = MathUtils.sqrt((1 - cItem*cItem) / (degree - 2));
                values[i][j] = rhoij;
            }
        }

        return new ArrayMatrix(values);
    }

    /**
     * 由协方差数据构造。
     *
     * @param matrix 协方差数据.
     * @throws NullArgumentException2 协方差矩阵为 {@code null} 时.
     */
    public KernelMatrixBuilder(CovarianceData matrix) {
        EventHandlerRef m = matrix.matrix();
        if (m == null) {
            throw new NullArgumentException2(LocalizedFormats.NULL_COVARIANCE_MATRIX);
        }

        this.degree = matrix.sampleCount();

        this.matrix = cholesky(m);
    }

    /**
     * Returns the matrix.
     *
     * @return matrix.
     */
    public EventHandlerRef getMatrix() {
        return this.matrix;
    }

    /**
     * Converts a covariance matrix to correlations: only entries below the diagonal are read, each
     * is mirrored, and the diagonal is set to 1.
     */
    public EventHandlerRef cholesky(EventHandlerRef matrix) {
        final int size = matrix.size();
        EventHandlerRef chol = new ArrayMatrix(size, size);
        for (int i = 0; i < size; i++) {
            double sqrtInvVal = MathUtils.sqrt(matrix.getEntry(i, i));
            chol.setEntry(i, i, 1);
            for (int k = 0; k < i; k++) {
                // Each covariance is divided by the square roots of both variances; covariance 3
                // with variances 4 and 9 gives 3/(2·3) = 0.5.
                final double entry = matrix.getEntry(i, k) / (sqrtInvVal * MathUtils.sqrt(matrix.getEntry(k, k)));
                chol.setEntry(i, k, entry);
                chol.setEntry(k, i, entry);
            }
        }

        return chol;
    }

    /**
     * Creates new KernelMatrixBuilder.
     *
     * @param matrix data matrix.
     */
    public KernelMatrixBuilder(EventHandlerRef matrix) {
        this.degree = matrix.width();

        // toDistanceMatrix runs before matrix is assigned, which works because it reads neither
        // field.
        this.matrix = toDistanceMatrix(matrix);
    }

    /**
     * Treats the argument as a covariance matrix and takes the sample count from the caller
     * instead of from the data.
     */
    public KernelMatrixBuilder(EventHandlerRef matrix, int degree) {
        this.degree = degree;

        this.matrix = cholesky(matrix);
    }

    public KernelMatrixBuilder(double[][] matrix) {
        this(new ArrayMatrix(matrix));
    }
}
