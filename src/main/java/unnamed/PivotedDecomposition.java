/*
 * Triangular decomposition that moves the remaining row with the largest squared norm into the
 * pivot position whenever pivot is called, then lets the parent continue. Each swap is mirrored in
 * a permutation array, which init must create first. getPermutationMatrix turns that array into a
 * matrix lazily, and getSolver wraps the parent's solver with it. rank counts the leading steps of
 * R whose trailing block norm stays above a threshold.
 */
package unnamed;

/**
 * 按行范数选主元的三角分解。
 */
public class PivotedDecomposition extends Decomposition {

    /**
     * 主元矩阵。
     */
    private EventHandlerRef permutationMatrix;

    /**
     * 置换数组。
     */
    private int[] permutation;

    /**
     * 得到主元矩阵。
     *
     * @return 主元矩阵。
     */
    public EventHandlerRef getPermutationMatrix() {
        // Built on first call and cached; permutation[i] = r puts a 1 at row r, column i, so [2,
        // 0, 1] yields ones at (2,0), (0,1) and (1,2).
        if (permutationMatrix == null) {
            final int order = permutation.length;

            permutationMatrix = MatrixFactory.create(order, order);
            for (int i = 0; i < order; i++) {
                permutationMatrix.setEntry(permutation[i], i, 1);
            }
        }
        return permutationMatrix;
    }

    public PivotedDecomposition(EventHandlerRef matrix) {
        this(matrix,0.);
    }

    public PivotedDecomposition(EventHandlerRef matrix, double singularityThreshold) {
        super(matrix, singularityThreshold);
    }

    @Override
    public void pivot(int index, double[][] lu) {
        // find the row at or below index with the largest norm
        double best = 0;
        int bestRow = index;

        // The norm sums squares across the whole row, including columns left of index. The strict
        // comparison keeps the first of tied rows, and if every row is zero, index stays in place.
        for (int i = index; i < lu.length; i++) {
            double norm = 0;
            for (int j=0; j < lu[i].length; j++) {
                norm += lu[i][j] * lu[i][j];
            }

            if (norm > best) {
                best = norm;
                bestRow = i;
            }
        }

        // see if we found something better and swap rows if so
        if (bestRow != index) {
            final double[] tmp = lu[index];
            lu[index] = lu[bestRow];
            lu[bestRow] = tmp;

            // Swapping permutation alongside the rows keeps it recording which original row sits
            // at each position.
            final int temp = permutation[index];
            permutation[index] = permutation[bestRow];
            permutation[bestRow] = temp;
        }

        super.pivot(index, lu);
    }

    @Override
    public void init(double[][] lu) {
        // initial permutation array
        permutation = new int[lu.length];
        for (int i = 0; i < permutation.length; i++) {
            permutation[i] = i;
        }
        // The identity permutation is in place before the parent's init runs, so any later pivot
        // swap starts from it.
        super.init(lu);
    }

    public int rank(final double singularityThreshold) {
        final EventHandlerRef spr = getR();

        final int rows = spr.width();
        final int cols = spr.size();

        double ratio;
        // the rank of the matrix
        int rank = 1;

        double norm = spr.norm();
        double firstNorm = norm;
        final double initialNorm = norm;
        final int threshold = MathUtils.min(rows, cols);

        while (rank < threshold) {
            norm = spr.subMatrix(rank, rows-1, rank, cols-1).norm();
            if (norm == 0) {
                break;
            }

            // Evaluated left to right as (norm / firstNorm) · initialNorm; block norms 10, then 5,
            // then 1 give ratios 5 and 2. Counting stops at a zero norm or a ratio below the
            // threshold, so rank grows from 1 by one per accepted block up to min(rows, cols).
            ratio = norm / firstNorm * initialNorm;
            if (ratio < singularityThreshold) {

                break;
            }
            firstNorm = norm;
            ++rank;
        }

        return rank;
    }

    @Override
    public DecompositionSolver getSolver() {
        // The permutation matrix is built here if no earlier call has cached it.
        return new PermutedSolver(super.getSolver(),
                getPermutationMatrix(),
                null);
    }

}
