package unnamed;

/**
 * Gives a first order system the Jacobian of its right-hand side, by finite differences.
 */
public class GradientFunctionWrapper implements GradientFunction2 {

    /** The system. */
    private final Kernel2 base;

    /** The step of the finite difference of each state component. */
    private final double[] steps;

    /**
     * @param base  the system
     * @param steps the step of the finite difference of each state component
     * @throws DimensionMismatchException if the number of steps is not the system's dimension
     */
    public GradientFunctionWrapper(final Kernel2 base, final double[] steps)
            throws DimensionMismatchException {
        this.base = base;
        this.steps = steps.clone();
        if (steps.length != base.size()) {
            throw new DimensionMismatchException(base.size(), steps.length);
        }
    }

    /** @return the system that the wrapper gives the Jacobian of */
    public static Kernel2 getBase(final GradientFunctionWrapper wrapper) {
        return wrapper.base;
    }

    public int size() {
        return base.size();
    }

    public void evaluate(final double t, final double[] y, final double[] yDot)
            throws ArgumentException, DimensionMismatchException {
        base.evaluate(t, y, yDot);
    }

    public void computeJacobian(final double t, final double[] y, final double[] yDot, final double[][] dFdY)
            throws ArgumentException, DimensionMismatchException {
        final int n = base.size();
        final double[] shiftedDot = new double[n];
        for (int j = 0; j < n; ++j) {
            final double saved = y[j];
            y[j] += steps[j];
            base.evaluate(t, y, shiftedDot);
            for (int i = 0; i < n; ++i) {
                dFdY[i][j] = (shiftedDot[i] - yDot[i]) / steps[j];
            }
            y[j] = saved;
        }
    }
}
