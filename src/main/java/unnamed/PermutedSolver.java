package unnamed;

/**
 * The solver of a pivoted decomposition: solves with the solver of the unpivoted factors, then
 * puts the unknowns back in their order with the permutation matrix.
 */
public class PermutedSolver implements DecompositionSolver {

    /** The solver of the factors. */
    private final DecompositionSolver upper;

    /** The permutation matrix. */
    private final EventHandlerRef permutation;

    private PermutedSolver(final DecompositionSolver upper, final EventHandlerRef permutation) {
        this.upper = upper;
        this.permutation = permutation;
    }

    PermutedSolver(final DecompositionSolver upper, final EventHandlerRef permutation, final SolverAccess access) {
        this(upper, permutation);
    }

    public boolean isNonSingular() {
        return upper.isNonSingular();
    }

    public DataSource solve(DataSource b) {
        return permutation.operate(upper.solve(b));
    }

    public EventHandlerRef solve(EventHandlerRef b) {
        return permutation.multiply(upper.solve(b));
    }

    public EventHandlerRef getInverse() {
        return solve(MatrixFactory.identity(permutation.getRowDimension()));
    }
}
