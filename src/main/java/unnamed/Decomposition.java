package unnamed;

/**
 * The QR decomposition of a matrix by Householder reflections: A = QR, Q orthogonal, R upper
 * triangular. The reflections are kept in the transposed matrix, the diagonal of R beside them.
 */
public class Decomposition {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }

    /** The transposed matrix, holding the Householder vectors below the diagonal and R above it. */
    private double[][] qrt;

    /** The diagonal of R. */
    private double[] rDiag;

    /** Below this, a diagonal entry of R counts as zero. */
    private double threshold;

    /** R, once asked for. */
    private EventHandlerRef cachedR;

    public Decomposition(EventHandlerRef matrix) {
        this(matrix, 0d);
    }

    public Decomposition(EventHandlerRef matrix, double threshold) {
        this.threshold = threshold;
        qrt = matrix.transpose().getData();
        rDiag = new double[Math.min(matrix.getRowDimension(), matrix.getColumnDimension())];
        init(qrt);
    }

    /** Reduces the transposed matrix, one column of the matrix after the other. */
    public void init(double[][] matrix) {
        for (int minor = 0; minor < Math.min(matrix.length, matrix[0].length); minor++) {
            pivot(minor, matrix);
        }
    }

    /** Applies the Householder reflection that zeroes the column of the matrix below its diagonal. */
    public void pivot(int minor, double[][] matrix) {
        final double[] qrtMinor = matrix[minor];
        double xNormSqr = 0;
        for (int row = minor; row < qrtMinor.length; row++) {
            xNormSqr += qrtMinor[row] * qrtMinor[row];
        }
        final double a = (qrtMinor[minor] > 0) ? -Math.sqrt(xNormSqr) : Math.sqrt(xNormSqr);
        rDiag[minor] = a;
        if (a != 0.0) {
            qrtMinor[minor] -= a;
            for (int col = minor + 1; col < matrix.length; col++) {
                final double[] qrtCol = matrix[col];
                double alpha = 0;
                for (int row = minor; row < qrtCol.length; row++) {
                    alpha -= qrtCol[row] * qrtMinor[row];
                }
                alpha /= a * qrtMinor[minor];
                for (int row = minor; row < qrtCol.length; row++) {
                    qrtCol[row] -= alpha * qrtMinor[row];
                }
            }
        }
    }

    /** @return the upper triangular matrix R */
    public EventHandlerRef getR() {
        if (cachedR == null) {
            final int n = qrt.length;
            final int m = qrt[0].length;
            final EventHandlerRef r = MatrixFactory.create(m, n);
            for (int row = Math.min(m, n) - 1; row >= 0; row--) {
                r.setEntry(row, row, rDiag[row]);
                for (int col = row + 1; col < n; col++) {
                    r.setEntry(row, col, qrt[col][row]);
                }
            }
            cachedR = r;
        }
        return cachedR;
    }

    /** @return a solver of A &times; X = B in the least-squares sense */
    public DecompositionSolver getSolver() {
        return new Solver(qrt, rDiag, threshold);
    }

    private static class Solver implements DecompositionSolver {
        private final double[][] qrt;
        private final double[] rDiag;
        private final double threshold;

        private Solver(final double[][] qrt, final double[] rDiag, final double threshold) {
            this.qrt = qrt;
            this.rDiag = rDiag;
            this.threshold = threshold;
        }

        public boolean isNonSingular() {
            for (double diag : rDiag) {
                if (Math.abs(diag) <= threshold) {
                    return false;
                }
            }
            return true;
        }

        public DataSource solve(DataSource b) {
            final int n = qrt.length;
            final int m = qrt[0].length;
            if (b.getDimension() != m) {
                throw new IllegalArgumentException(String.valueOf(b.getDimension()));
            }
            if (!isNonSingular()) {
                throw new SingularMatrixException();
            }
            final double[] x = new double[n];
            final double[] y = b.toArray();

            // y = Q^T b
            for (int minor = 0; minor < Math.min(m, n); minor++) {
                final double[] qrtMinor = qrt[minor];
                double dotProduct = 0;
                for (int row = minor; row < m; row++) {
                    dotProduct += y[row] * qrtMinor[row];
                }
                dotProduct /= rDiag[minor] * qrtMinor[minor];
                for (int row = minor; row < m; row++) {
                    y[row] += dotProduct * qrtMinor[row];
                }
            }

            // R x = y
            for (int row = rDiag.length - 1; row >= 0; --row) {
                y[row] /= rDiag[row];
                final double yRow = y[row];
                final double[] qrtRow = qrt[row];
                x[row] = yRow;
                for (int i = 0; i < row; i++) {
                    y[i] -= yRow * qrtRow[i];
                }
            }
            return new ArrayDataSource(x, false);
        }

        public EventHandlerRef solve(EventHandlerRef b) {
            final int n = qrt.length;
            final int columns = b.getColumnDimension();
            final EventHandlerRef x = MatrixFactory.create(n, columns);
            for (int j = 0; j < columns; j++) {
                final DataSource xj = solve(new ArrayDataSource(b.getColumn(j), false));
                for (int i = 0; i < n; i++) {
                    x.setEntry(i, j, xj.getEntry(i));
                }
            }
            return x;
        }

        public EventHandlerRef getInverse() {
            return solve(MatrixFactory.identity(qrt[0].length));
        }
    }
}
