package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * What the step states of an ODE integrator share: the state at the end of the step, the times at both
 * ends, and the state and derivatives at a time within the step, computed by the subclass when asked.
 * The bases named by the subclasses (AbstractStepState, StepState, StageInterpolator, GradientModelState)
 * hand these fields on under their own names, through bind().
 */
public abstract class StepStateCore implements VectorState {

    protected double stepH;

    protected double[] stateAtStart;

    protected double[] stateAtEnd;

    protected double[] stateInterp;

    protected double[] derivInterp;

    protected double[][] stages;

    protected double timeStart = Double.NaN;

    protected double timeEnd = Double.NaN;

    protected double timeInterp = Double.NaN;

    protected boolean forward = true;

    protected boolean dirty = true;

    protected ArraySegment primaryMapper;

    protected ArraySegment[] secondaryMappers;

    protected StepStateCore() {
    }

    protected StepStateCore(StepStateCore o) {
        stepH = o.stepH;
        stateAtStart = o.stateAtStart == null ? null : o.stateAtStart.clone();
        stateAtEnd = o.stateAtEnd == null ? null : o.stateAtEnd.clone();
        stateInterp = o.stateInterp == null ? null : o.stateInterp.clone();
        derivInterp = o.derivInterp == null ? null : o.derivInterp.clone();
        if (o.stages != null) {
            stages = new double[o.stages.length][];
            for (int k = 0; k < stages.length; k++) {
                stages[k] = o.stages[k].clone();
            }
        }
        timeStart = o.timeStart;
        timeEnd = o.timeEnd;
        timeInterp = o.timeInterp;
        forward = o.forward;
        dirty = o.dirty;
        primaryMapper = o.primaryMapper;
        secondaryMappers = o.secondaryMappers == null ? null : o.secondaryMappers.clone();
        bind();
    }

    /** Hands the fields on to the names that the subclass reads. */
    protected void bind() {
    }

    /** Computes the interpolated state and derivatives at theta (0 at the start, 1 at the end of the step). */
    protected abstract void interpolate(double theta, double oneMinusThetaH);

    /** Starts on a state y, which the integrator keeps updating. */
    public void reinitialize(double[] y, boolean isForward, ArraySegment primary, ArraySegment[] secondary) {
        stateAtEnd = y;
        stateInterp = new double[y.length];
        derivInterp = new double[y.length];
        forward = isForward;
        primaryMapper = primary;
        secondaryMappers = secondary == null ? null : secondary.clone();
        dirty = true;
        bind();
    }

    /** Starts on a state y with the stage derivatives of a Runge-Kutta step. */
    public void reinitialize(double[] y, double[][] stageDerivatives, boolean isForward, ArraySegment primary,
            ArraySegment[] secondary) {
        stages = stageDerivatives;
        reinitialize(y, isForward, primary, secondary);
    }

    /** Moves the start of the step to its end: the time, and a copy of the state. */
    public void shift() {
        timeStart = timeEnd;
        if (stateAtEnd != null) {
            stateAtStart = stateAtEnd.clone();
        }
        bind();
    }

    /** Sets the end of the step: the step size follows, and the interpolation time goes to the end. */
    public void storeTime(double t) {
        timeEnd = t;
        stepH = timeEnd - timeStart;
        setValue(t);
        bind();
    }

    /** The interpolation time. */
    public double getValue() {
        return timeInterp;
    }

    /** Sets the interpolation time. */
    public void setValue(double value) {
        timeInterp = value;
        dirty = true;
    }

    /** The time at the start of the step. */
    public double getNorm() {
        return timeStart;
    }

    /** The time at the end of the step. */
    public double getMagnitude() {
        return timeEnd;
    }

    /** Whether the integration goes forward in time. */
    public boolean isEmpty() {
        return forward;
    }

    /** Computes the interpolated state and derivatives if the interpolation time has changed. */
    protected void evaluate() {
        if (dirty) {
            final double oneMinusThetaH = timeEnd - timeInterp;
            final double theta = stepH == 0 ? 0 : (stepH - oneMinusThetaH) / stepH;
            bind();
            interpolate(theta, oneMinusThetaH);
            dirty = false;
        }
    }

    public double[] getGradient() throws ArgumentException {
        evaluate();
        return primaryMapper == null ? stateInterp : extract(primaryMapper, stateInterp);
    }

    public double[] getJacobian() throws ArgumentException {
        evaluate();
        return primaryMapper == null ? derivInterp : extract(primaryMapper, derivInterp);
    }

    public double[] getPartials(int index) throws ArgumentException {
        evaluate();
        return extract(secondaryMappers[index], stateInterp);
    }

    public double[] getDerivativesOf(int index) throws ArgumentException {
        evaluate();
        return extract(secondaryMappers[index], derivInterp);
    }

    private static double[] extract(ArraySegment mapper, double[] all) {
        final double[] part = new double[mapper.getLength()];
        mapper.copyTo(all, part);
        return part;
    }

    /** Writes the times, the direction and the state at the end of the step. */
    protected void writeBase(ObjectOutput out) throws IOException {
        final int n = stateAtEnd == null ? -1 : stateAtEnd.length;
        out.writeInt(n);
        for (int i = 0; i < n; i++) {
            out.writeDouble(stateAtEnd[i]);
        }
        out.writeDouble(timeStart);
        out.writeDouble(timeEnd);
        out.writeDouble(stepH);
        out.writeBoolean(forward);
        out.writeObject(primaryMapper);
        out.writeObject(secondaryMappers);
        out.writeDouble(timeInterp);
    }

    /**
     * Reads what writeBase wrote.
     * @return the interpolation time that was written
     */
    protected double readBase(ObjectInput in) throws IOException, ClassNotFoundException {
        final int n = in.readInt();
        stateAtEnd = n < 0 ? null : new double[n];
        for (int i = 0; i < n; i++) {
            stateAtEnd[i] = in.readDouble();
        }
        timeStart = in.readDouble();
        timeEnd = in.readDouble();
        stepH = in.readDouble();
        forward = in.readBoolean();
        primaryMapper = (ArraySegment) in.readObject();
        secondaryMappers = (ArraySegment[]) in.readObject();
        stateInterp = n < 0 ? null : new double[n];
        derivInterp = n < 0 ? null : new double[n];
        dirty = true;
        bind();
        return in.readDouble();
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        writeBase(out);
        out.writeObject(stateAtStart);
        out.writeObject(stages);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        final double t = readBase(in);
        stateAtStart = (double[]) in.readObject();
        stages = (double[][]) in.readObject();
        bind();
        setValue(t);
    }
}
