package unnamed;

/**
 * Solver backed by a matrix computed once at construction.
 */
public class PseudoInverseOperator implements LinearSolver {
    /** Cached value of the pseudo inverse. */
    private final EventHandlerRef matrix;
    /** Flag given at construction. */
    private boolean truncated;

    /**
     * @param singularValues singular values
     * @param u matrix whose rows are scaled by the inverse singular values
     * @param v matrix multiplied by the scaled {@code u}
     * @param truncatedFlag value returned by {@link #isTruncated()}
     * @param threshold singular values not above it are treated as zero
     */
    private PseudoInverseOperator(final double[] singularValues,
                                       final EventHandlerRef u,
                                       final EventHandlerRef v,
                                       final boolean truncatedFlag,
                                       final double threshold) {

        final double[][] uData = u.getData();
        for (int i = 0; i < singularValues.length; ++i) {
            final double si = singularValues[i];
            final double alpha;
            if (si > threshold) {
                alpha = 1 / si;
            } else {
                alpha = 0;
            }
            final double[] ui = uData[i];
            for (int j = 0; j < ui.length; ++j) {
                ui[j] *= alpha;
            }
        }

        // matrix = v * (scaled u)
        this.matrix = v.multiply(new ArrayMatrix(uData, false));

        this.truncated = truncatedFlag;
    }

    /**
     * Get the pseudo-inverse of the decomposed
     * matrix.
     *
     * @return inverse matrix.
     */
    public EventHandlerRef getMatrix() {
        return matrix;
    }

    @Override
    public DataSource solve(DataSource b) {
        return matrix.operate(b);
    }

    @Override
    public EventHandlerRef multiply(EventHandlerRef b) {
        return matrix.multiply(b);
    }

    public PseudoInverseOperator(final double[] singularValues,
                                      final EventHandlerRef u,
                                      final EventHandlerRef v,
                                      final boolean truncatedFlag,
                                      final double threshold,
                                      final SolverAccess access) {
        this(singularValues, u, v, truncatedFlag, threshold);
    }

    public boolean isTruncated() {
        return truncated;
    }
}
