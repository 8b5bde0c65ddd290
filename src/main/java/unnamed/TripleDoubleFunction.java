package unnamed;

/**
 * A function 3D --> 1D implemented as a functor.
 */
public interface TripleDoubleFunction {

    /**
     * Returns the function value.
     *
     * @param x x-value
     * @param y y-value
     * @param z z-value
     * @return the function value
     */
    double apply(double x, double y, double z);

}
