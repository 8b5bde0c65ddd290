package unnamed;

/**
 * Interpolates the state inside one step of a Runge-Kutta integrator from the derivatives of its
 * stages. The step runs from the global previous state to the global current state; the
 * interpolator may be restricted to a part of it (the soft states).
 * @param <T> the type of the field elements
 */
public abstract class AbstractStepper<T extends FieldElement2<T>> implements Segment<T> {

    /** Field of the elements. */
    private final FieldContext<T> field;

    /** Integration direction. */
    private final boolean forward;

    /** Derivatives of each stage, [stage][component]. */
    private final T[][] yDotK;

    /** State at the start of the step. */
    private final GenericBasis<T> globalPreviousState;

    /** State at the end of the step. */
    private final GenericBasis<T> globalCurrentState;

    /** Start of the part of the step that is interpolated. */
    private final GenericBasis<T> softPreviousState;

    /** End of the part of the step that is interpolated. */
    private final GenericBasis<T> softCurrentState;

    /** Maps the states to and from flat arrays. */
    private final FieldStepHandler<T> mapper;

    protected AbstractStepper(final FieldContext<T> field, final boolean forward, final T[][] yDotK,
            final GenericBasis<T> globalPreviousState, final GenericBasis<T> globalCurrentState,
            final GenericBasis<T> softPreviousState, final GenericBasis<T> softCurrentState,
            final FieldStepHandler<T> mapper) {
        this.field = field;
        this.forward = forward;
        this.yDotK = yDotK.clone();
        for (int i = 0; i < yDotK.length; i++) {
            this.yDotK[i] = yDotK[i].clone();
        }
        this.globalPreviousState = globalPreviousState;
        this.globalCurrentState = globalCurrentState;
        this.softPreviousState = softPreviousState;
        this.softCurrentState = softCurrentState;
        this.mapper = mapper;
    }

    /** Creates an interpolator of the same kind over the given states. */
    protected abstract AbstractStepper<T> createWith(FieldContext<T> field, boolean forward, T[][] yDotK,
            GenericBasis<T> globalPreviousState, GenericBasis<T> globalCurrentState,
            GenericBasis<T> softPreviousState, GenericBasis<T> softCurrentState,
            FieldStepHandler<T> mapper);

    /**
     * Computes the state and derivatives at a time inside the step.
     * @param mapper maps the states to and from flat arrays
     * @param time the time
     * @param theta the part of the step before the time, from 0 to 1
     * @param thetaH the time since the start of the step
     * @param oneMinusThetaH the time until the end of the step
     * @return the state at the time
     */
    protected abstract GenericBasis<T> computeStep(FieldStepHandler<T> mapper, T time, T theta, T thetaH,
            T oneMinusThetaH);

    /**
     * @return an interpolator over the part of this step between the given states
     */
    public AbstractStepper<T> restrictStep(final GenericBasis<T> previousState, final GenericBasis<T> currentState) {
        return createWith(field, forward, yDotK, globalPreviousState, globalCurrentState, previousState,
                currentState, mapper);
    }

    public GenericBasis<T> getPreviousState() {
        return softPreviousState;
    }

    public GenericBasis<T> getCurrentState() {
        return softCurrentState;
    }

    public boolean isForward() {
        return forward;
    }

    /**
     * @param time a time inside the step
     * @return the state at that time
     */
    public GenericBasis<T> getInterpolatedState(final T time) {
        final T thetaH = time.subtract(globalPreviousState.getTime());
        final T oneMinusThetaH = globalCurrentState.getTime().subtract(time);
        final T theta = thetaH.divide(globalCurrentState.getTime().subtract(globalPreviousState.getTime()));
        return computeStep(mapper, time, theta, thetaH, oneMinusThetaH);
    }

    /** @return the state at the start of the step plus the stage derivatives weighted by the coefficients */
    @SafeVarargs
    protected final T[] combinePrevious(final T... coefficients) {
        return combine(globalPreviousState.getState(), coefficients);
    }

    /** @return the state at the end of the step plus the stage derivatives weighted by the coefficients */
    @SafeVarargs
    protected final T[] combineCurrent(final T... coefficients) {
        return combine(globalCurrentState.getState(), coefficients);
    }

    /** @return the stage derivatives weighted by the coefficients */
    @SafeVarargs
    protected final T[] combineDerivatives(final T... coefficients) {
        final T[] zero = globalPreviousState.getState();
        for (int i = 0; i < zero.length; i++) {
            zero[i] = field.getZero();
        }
        return combine(zero, coefficients);
    }

    private T[] combine(final T[] result, final T[] coefficients) {
        for (int i = 0; i < result.length; i++) {
            for (int k = 0; k < coefficients.length; k++) {
                result[i] = result[i].add(coefficients[k].multiply(yDotK[k][i]));
            }
        }
        return result;
    }
}
