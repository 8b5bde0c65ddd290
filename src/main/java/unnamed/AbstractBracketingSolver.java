package unnamed;

/**
 * Base of the solvers for the roots of a polynomial: it keeps the coefficients of the polynomial
 * that setup was given.
 */
public abstract class AbstractBracketingSolver extends AbstractIntegrator<Polynomial> {

    private double[] coefficients;

    protected AbstractBracketingSolver(double absoluteAccuracy) {
        super(absoluteAccuracy);
    }

    protected AbstractBracketingSolver(double relativeAccuracy, double absoluteAccuracy) {
        super(relativeAccuracy, absoluteAccuracy);
    }

    protected AbstractBracketingSolver(double relativeAccuracy, double absoluteAccuracy, double functionValueAccuracy) {
        super(relativeAccuracy, absoluteAccuracy, functionValueAccuracy);
    }

    @Override
    public void setup(int maxEval, Polynomial f, double min, double max, double initial) throws NullArgumentException2 {
        super.setup(maxEval, f, min, max, initial);
        coefficients = f.getCoefficients();
    }

    protected double[] getCoefficients() {
        return coefficients;
    }
}
