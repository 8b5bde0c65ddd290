package unnamed;

/**
 * The compiler's marker through which the decomposition reaches its solver's private constructor.
 */
final class SolverAccess {
}
