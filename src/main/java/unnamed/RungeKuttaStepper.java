/*
 * Supplies the AbstractStepper with copies of itself and with the interpolated state and
 * derivative at a point within the step.
 */
package unnamed;

/**
 * Interpolates inside a step of the Euler method: the state moves along the derivative of the
 * single stage.
 * @param <T> the type of the field elements
 */
public class RungeKuttaStepper<T extends FieldElement2<T>> extends AbstractStepper<T> {

    public RungeKuttaStepper(final FieldContext<T> field, final boolean forward, final T[][] yDotK,
            final GenericBasis<T> globalPreviousState, final GenericBasis<T> globalCurrentState,
            final GenericBasis<T> softPreviousState, final GenericBasis<T> softCurrentState,
            final FieldStepHandler<T> mapper) {
        super(field, forward, yDotK, globalPreviousState, globalCurrentState, softPreviousState, softCurrentState,
                mapper);
    }

    /**
     * Returns a new RungeKuttaStepper built from exactly the given arguments.
     */
    @Override
    protected RungeKuttaStepper<T> createWith(final FieldContext<T> field, final boolean forward, final T[][] yDotK,
            final GenericBasis<T> globalPreviousState, final GenericBasis<T> globalCurrentState,
            final GenericBasis<T> softPreviousState, final GenericBasis<T> softCurrentState,
            final FieldStepHandler<T> mapper) {
        return new RungeKuttaStepper<T>(field, forward, yDotK, globalPreviousState, globalCurrentState,
                softPreviousState, softCurrentState, mapper);
    }

    @Override
    protected GenericBasis<T> computeStep(final FieldStepHandler<T> mapper, final T time, final T theta,
            final T thetaH, final T oneMinusThetaH) {
        final T[] state;
        // Starts from whichever end of the step is nearer. With a previous state and theta at most
        // 0.5, it moves forward from the start by thetaH; otherwise it moves back from the end by
        // the negated oneMinusThetaH. So theta 0.3 uses the start and theta 0.8 uses the end.
        if (getPreviousState() != null && theta.getReal() <= 0.5) {
            state = combinePrevious(thetaH);
        } else {
            state = combineCurrent(oneMinusThetaH.negate());
        }
        // The single stage's slope is constant across the step, so the derivative is that stage
        // combined with a weight of one.
        final T[] derivatives = combineDerivatives(time.getField().getOne());
        return new GenericBasis<T>(time, state, derivatives);
    }
}
