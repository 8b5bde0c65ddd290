package unnamed;

/**
 * A first order system that also gives the Jacobian of its right-hand side with respect to its state.
 */
public interface GradientFunction2 extends Kernel2 {

    /**
     * Computes dF/dy at the state {@code y}, whose derivative is {@code yDot}, into {@code dFdY}.
     */
    void computeJacobian(double t, double[] y, double[] yDot, double[][] dFdY)
            throws ArgumentException, DimensionMismatchException, SizeMismatchException;
}
