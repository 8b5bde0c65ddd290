/*
 * Gives step-state subclasses their own names for the core's start, end, interpolated and stage
 * arrays and its step size, and sends each interpolation to the abstract update method.
 */
package unnamed;

/**
 * Base of the step states whose subclass computes the interpolation in update(theta, oneMinusThetaH).
 */
public abstract class AbstractStepState extends StepStateCore {

    protected double[] previous;

    protected double[] current;

    protected double[] result;

    protected double[] lastDerivative;

    protected double[][] derivatives;

    protected double factor;

    protected AbstractStepState() {
    }

    protected AbstractStepState(AbstractStepState that) {
        super(that);
    }

    @Override
    protected void bind() {
        // Only references are taken, so these fields follow the core's arrays only until the core
        // assigns new ones.
        previous = stateAtStart;
        current = stateAtEnd;
        result = stateInterp;
        lastDerivative = derivInterp;
        derivatives = stages;
        factor = stepH;
    }

    public abstract void update(double theta, double oneMinusThetaH);

    @Override
    protected void interpolate(double theta, double oneMinusThetaH) {
        // Subclasses write the interpolation in update, not here.
        update(theta, oneMinusThetaH);
    }
}
