package unnamed;

/**
 * Solves A x = b for a decomposed matrix A, for one right-hand side or a matrix of them.
 */
public interface LinearSolver {

    DataSource solve(DataSource b);

    EventHandlerRef multiply(EventHandlerRef b);
}
