package unnamed;

/**
 * Finds a root of a function of one field element inside a bracketing interval.
 * @param <T> the type of the field elements
 */
public interface FieldSolver<T extends FieldElement2<T>> {

    /** @return the absolute accuracy of the roots found */
    T getAbsoluteAccuracy();

    /** @return the relative accuracy of the roots found */
    T getRelativeAccuracy();

    /**
     * @param maxEval the greatest number of evaluations
     * @param f the function
     * @param min the lower end of the interval
     * @param max the upper end of the interval
     * @param allowed on which side of the root the answer may lie
     * @return the root
     */
    T solve(int maxEval, Transform2<T> f, T min, T max, Phase allowed);
}
