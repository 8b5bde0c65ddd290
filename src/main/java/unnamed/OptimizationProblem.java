package unnamed;

/**
 * Compares pairs of points.
 */
public interface OptimizationProblem<PAIR> {

    /**
     * Compare two points.
     *
     * @param a first point.
     * @param b second point.
     */
    boolean compare(int code, PAIR a, PAIR b);

}
