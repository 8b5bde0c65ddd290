package unnamed;

/**
 * A system of second order differential equations: y'' = f(t, y, y').
 */
public interface SecondOrderSystem {

    /** @return the dimension of y */
    int getDimension();

    /**
     * Computes y'' at t from y and y'.
     */
    void compute(double t, double[] y, double[] yDot, double[] yDDot);
}
