package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base of the step states that extrapolate from the state at the end of the step (baseValues) to the
 * interpolation time (currentTime); the subclass computes currentValues and derivatives in accumulate.
 */
public abstract class GradientModelState extends StepStateCore {

    protected double[] baseValues;

    protected double[] currentValues;

    protected double[] derivatives;

    protected double currentTime;

    protected GradientModelState() {
    }

    protected GradientModelState(GradientModelState state) {
        super(state);
    }

    @Override
    protected void bind() {
        baseValues = stateAtEnd;
        currentValues = stateInterp;
        derivatives = derivInterp;
        currentTime = timeInterp;
    }

    public abstract void accumulate(double theta, double oneMinusThetaH);

    @Override
    protected void interpolate(double theta, double oneMinusThetaH) {
        accumulate(theta, oneMinusThetaH);
    }

    public void initialize(double[] values, boolean isForward, ArraySegment primary, ArraySegment[] secondary) {
        reinitialize(values, isForward, primary, secondary);
    }

    /** Computes the state at the interpolation time if it is not computed yet. */
    public void validate() {
        evaluate();
    }

    /** The interpolation time. */
    public double getCurrentTime() {
        return timeInterp;
    }

    /** Sets the interpolation time. */
    public void update(double t) {
        setValue(t);
    }

    protected void writeState(ObjectOutput out) throws IOException {
        writeBase(out);
    }

    protected double readState(ObjectInput in) throws IOException, ClassNotFoundException {
        return readBase(in);
    }
}
