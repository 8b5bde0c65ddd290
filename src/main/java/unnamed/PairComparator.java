package unnamed;

/**
 * Tells from two successive points of an optimization whether it has converged, as
 * {@link OptimizationProblem}.
 */
public interface PairComparator<PAIR> extends OptimizationProblem<PAIR> {
}
