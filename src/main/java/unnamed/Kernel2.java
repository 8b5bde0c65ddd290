package unnamed;

/**
 * A first order system of differential equations: its dimension and the derivative of its state.
 */
public interface Kernel2 {

    int size();

    /**
     * Computes the derivative {@code yDot} of the state {@code y} at {@code t}.
     */
    void evaluate(double t, double[] y0, double[] yDot) throws ArgumentException, DimensionMismatchException;
}
