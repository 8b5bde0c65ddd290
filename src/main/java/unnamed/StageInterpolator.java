/*
 * Gives Runge-Kutta step states protected fields named by their role, which bind aliases to the
 * base class's arrays. It routes interpolate to computeInterpolatedState and copy to create.
 */
package unnamed;

/**
 * Base of the Runge-Kutta step states whose subclass computes the interpolation in
 * computeInterpolatedState(theta, oneMinusThetaH) and makes its copies in create().
 */
public abstract class StageInterpolator extends StepStateCore {

    protected double[] previousState;

    protected double[] currentState;

    protected double[] interpolatedState;

    protected double[] interpolatedDerivatives;

    protected double[][] stageDerivatives;

    protected double stepSize;

    protected StageInterpolator() {
    }

    protected StageInterpolator(StageInterpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void bind() {
        // The arrays are shared by reference, so writes through these fields reach the base
        // arrays. stepSize is a value copy of stepH and follows later changes only when bind runs
        // again.
        previousState = stateAtStart;
        currentState = stateAtEnd;
        interpolatedState = stateInterp;
        interpolatedDerivatives = derivInterp;
        stageDerivatives = stages;
        stepSize = stepH;
    }

    public abstract void computeInterpolatedState(double theta, double oneMinusThetaH);

    public abstract VectorState create();

    @Override
    protected void interpolate(double theta, double oneMinusThetaH) {
        computeInterpolatedState(theta, oneMinusThetaH);
    }

    public VectorState copy() {
        return create();
    }
}
