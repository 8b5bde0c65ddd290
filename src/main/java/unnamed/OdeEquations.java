package unnamed;

/**
 * The differential equations y' = f(t, y) that an integrator integrates.
 */
public interface OdeEquations {

    /** The dimension of y. */
    int getDimension();

    /** Computes y' = f(t, y) into yDot. */
    void computeDerivatives(double t, double[] y, double[] yDot);
}
