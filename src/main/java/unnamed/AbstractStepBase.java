package unnamed;

/**
 * Base of the integrators of differential equations: it holds the name, the equations, the
 * count of their evaluations, the current step size and the estimate of its error.
 */
public abstract class AbstractStepBase {

    private final String name;

    private IntegratorBase equations;

    private EvaluationState evaluations = EvaluationState.create();

    /** The size of the current step. */
    protected double stepSize;

    /** The estimated error of the current step. */
    protected double errorEstimate;

    protected AbstractStepBase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setMaxEvaluations(int maxEvaluations) {
        evaluations = evaluations.withMaximalCount(maxEvaluations < 0 ? Integer.MAX_VALUE : maxEvaluations);
    }

    public int getEvaluations() {
        return evaluations.getCount();
    }

    /** Prepares an integration of the equations from time t. */
    public void setup(IntegratorBase equations, double t) {
        this.equations = equations;
        this.evaluations = evaluations.withCount(0);
    }

    /** Computes the derivatives of the main set of equations, counted against the maximal number of evaluations. */
    public void computeDerivatives(double t, double[] y, double[] yDot) throws ArgumentException {
        evaluations.increment();
        equations.getMainSet().computeDerivatives(t, y, yDot);
    }

    public double getErrorEstimate() {
        return errorEstimate;
    }

    /** Integrates the equations up to time t. */
    public abstract void integrate(IntegratorBase equations, double t);
}
