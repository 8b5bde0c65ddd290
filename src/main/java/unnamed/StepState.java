/*
 * Gives subclasses the core step fields under their own names: bind copies the references each
 * time the core rebinds, and interpolate passes straight to the subclass's advance.
 */
package unnamed;

/**
 * Base of the step states whose subclass computes the interpolation in advance(theta, oneMinusThetaH).
 */
public abstract class StepState extends StepStateCore {

    protected double[] previous;

    protected double[] current;

    protected double[] next;

    protected double[] derivative;

    protected double[][] partials;

    protected double coefficient;

    protected StepState() {
    }

    protected StepState(StepState original) {
        super(original);
    }

    @Override
    protected void bind() {
        // The arrays are shared, not copied, so a subclass writing into next or derivative fills
        // the core's interpolation arrays.
        previous = stateAtStart;
        current = stateAtEnd;
        next = stateInterp;
        derivative = derivInterp;
        partials = stages;
        coefficient = stepH;
    }

    public abstract void advance(double theta, double oneMinusThetaH);

    @Override
    protected void interpolate(double theta, double oneMinusThetaH) {
        advance(theta, oneMinusThetaH);
    }
}
