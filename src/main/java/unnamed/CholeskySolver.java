/*
 * Solves linear systems from a stored factorization held as rows in factor plus a separate
 * diagonal array. Each right-hand side first has the stored row transformations applied in
 * increasing row order, then is back-substituted against the diagonal from the last index up.
 * solve handles one vector, solveMatrix handles many columns in blocks of 52, and inverse and
 * getInverse solve against the identity. Every solve checks dimensions and then isPositiveDefinite
 * before doing any arithmetic.
 */
package unnamed;

import java.util.Arrays;

/**
 * Implementation of the {@link DecompositionSolver} interface that applies the
 * stored row transformations and then back-substitutes using the diagonal.
 */
public class CholeskySolver implements DecompositionSolver {
	
    /** Threshold at or below which a diagonal element counts as zero. */
    private final double tolerance;
    /** Rows of the stored decomposition. */
    private final double[][] factor;
    /** Diagonal elements used in back substitution. */
    private final double[] diagonal;
    
    public DataSource solve(final DataSource data) {
        final int m = factor.length;
        final int n = factor[0].length;
        // The right-hand side needs one entry per column of the factor rows (n), not one per row
        // (m).
        if (data.getDimension() != n) {
            throw new DimensionMismatchException(data.getDimension(), n);
        }
        if (!isPositiveDefinite()) {
            throw new NonPositiveDefiniteMatrixException();
        }
        // The result has one entry per stored row; the array t obtained from data is rewritten in
        // place by both phases below.
        final double[] vector = new double[m];
        final double[] t = data.getData();
        // apply the stored transformations to the right-hand side
        {
            final int diagLen = MathUtils.min(n, m);

            for (int d = 0; d < diagLen; ++d) {
                final double[] d_i = factor[d];
                double sum = 0.0;

                for (int c = d; c < n; ++c) {
                    sum += t[c] * d_i[c];
                }
                // Dot product of t with row d from column d on, scaled by diagonal[d] times
                // factor[d][d]; adding that multiple of the row back applies row d's
                // transformation. Each step reads t as changed by earlier steps, so the order of d
                // matters.
                sum /= diagonal[d] * d_i[d];
                for (int c = d; c < n; ++c) {
                    t[c] += sum * d_i[c];
                }
            }
        }
        
        // back substitution
        for (int i = diagonal.length - 1; i >= 0; --i) {
            // From the last diagonal index down, t[i] is final once every later entry's share has
            // been subtracted; it is then removed from each earlier entry j below i using row i.
            t[i] /= diagonal[i];
            final double t_i = t[i];
            final double[] d_i = factor[i];
            vector[i] = t_i;
            for (int j = 0; j < i; ++j) {
                t[j] -= t_i * d_i[j];
            }
        }
        return new ArrayDataSource(vector, false);
    }

    /**
     * Solves for all columns of {@code b}, processing them in blocks.
     */
    public EventHandlerRef solveMatrix(final EventHandlerRef b) {
        final int m = factor.length;
        final int n = factor[0].length;
        if (b.getRowCount() != n) {
            throw new DimensionMismatchException(b.getRowCount(), n);
        }
        if (!isPositiveDefinite()) {
            throw new NonPositiveDefiniteMatrixException();
        }
        
        final int nColB = b.getColumnCount();
        // For example, 120 columns give blocks = (120 + 51) / 52 = 3, and the last block covers
        // columns 104 to 119, so its kWidth is 16.
        final int blockSize = 52;
        
        int blocks = (nColB + blockSize - 1) / blockSize;
        final double[][] res = DenseMatrix.allocate(m, nColB);
        double[][] blockB = new double[b.getRowCount()][blockSize];

        final double[] tmpB = new double[blockSize];

        for (int kBlock = 0; kBlock < blocks; ++kBlock) {
            final int kStart = kBlock * blockSize;
            final int kEnd = MathUtils.min(kStart + blockSize, nColB);
            final int kWidth = kEnd - kStart;
           
            b.copySubMatrix(0, n -1, kStart, kEnd - 1, blockB);

            // apply the stored transformations to the block
            final int diagLen = MathUtils.min(n, m);

            for (int d = 0; d < diagLen; ++d) {
                final double[] d_i = factor[d];
                final double s = 1.0 / (diagonal[d] * d_i[d]);

                Arrays.fill(tmpB, 0, kWidth, 0.0);
                for (int c = d; c < n; ++c) {
                    final double c_d = d_i[c];
                    final double[] blockC = blockB[c];
                    for (int k = 0; k < kWidth; ++k) {
                        tmpB[k] += c_d * blockC[k];
                    }
                }

                for (int k = 0; k < kWidth; ++k) {
                    tmpB[k] *= s;
                }

                for (int c = d; c < n; ++c) {
                    final double c_d = d_i[c];
                    final double[] blockC = blockB[c];
                    for (int k = 0; k < kWidth; ++k) {
                        blockC[k] += tmpB[k] * c_d;
                    }
                }
            }
            
            // back substitution, storing results in the block layout of res
            for (int i = diagonal.length - 1; i >= 0; --i) {
                final int blockIEnd = (i / blockSize) * blockSize;
                final double di = 1.0 / diagonal[i];
                final double[] blockI = blockB[i];
                // res uses a blocked layout: entry (i, kStart + k) goes into array (i / 52) *
                // blocks + kBlock at position (i mod 52) * kWidth + k; for i = 60 in block 0 that
                // is array blocks, position 416 + k.
                final double[] v = res[(i / blockSize) * blocks + kBlock];
                int f = (i - blockIEnd) * kWidth;
                for (int k = 0; k < kWidth; ++k) {
                    blockI[k] *= di;
                    v[f++] = blockI[k];
                }

                final double[] factor_i = factor[i];
                for (int j = 0; j < i; ++j) {
                    final double f_ij = factor_i[j];
                    final double[] blockJ = blockB[j];
                    for (int k = 0; k < kWidth; ++k) {
                        blockJ[k] -= blockI[k] * f_ij;
                    }
                }
            }

        }

        return new DenseMatrix(m, nColB, res, false);
    }

    public CholeskySolver(final double[][] factor, final double[] diagonal,
            final double tolerance, final UnusedMarker marker) {
    	this(factor, diagonal, tolerance);
    }

    private CholeskySolver(final double[][] factor, final double[] diagonal, final double tolerance) {
        this.factor = factor;
        this.diagonal = diagonal;
        this.tolerance = tolerance;
    }
    
    /**
     * @return false if any diagonal element's magnitude is at or below the tolerance
     */
    public boolean isPositiveDefinite() {
        // A single diagonal entry with magnitude at or below tolerance, exact zero included, makes
        // the whole factorization count as not positive definite.
        for (final double lIIsquared : diagonal) {
            if (MathUtils.abs(lIIsquared) <= tolerance) {
                return false;
            }
        }
        return true;
    }
    
    public boolean isNonSingular() {
        return isPositiveDefinite();
    }

    public EventHandlerRef solve(final EventHandlerRef b) {
        return solveMatrix(b);
    }

    public EventHandlerRef getInverse() {
        return inverse();
    }

    /**
     * Solves against the identity matrix.
     */
    public EventHandlerRef inverse() {
        return solveMatrix(MatrixFactory.identity(factor[0].length));
    }

}
