package unnamed;

/**
 * Interface for solvers using a decomposition.
 *
 */
public interface DecompositionSolver {

    /**
     * Get the inverse.
     *
     * @return inverse
     */
    EventHandlerRef getInverse() throws SolverException;

    /**
     * Solve the equation A &times; X = B.
     *
     * @param b right-hand side of the equation A &times; X = B
     * @return a matrix X such that A &times; X = B
     */
    EventHandlerRef solve(EventHandlerRef b)
            throws SolverException;


    boolean isNonSingular();

    DataSource solve(DataSource b) throws SolverException;


}
