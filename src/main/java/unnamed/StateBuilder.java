/*
 * Computes one step's output for a field-typed stepper from the fraction stepTime. Polynomial
 * weights in stepTime are passed either to combinePrevious, scaled by currentY, or to
 * combineCurrent, scaled by currentStepSize; the derivative weights are the same in both cases.
 * createWith builds a fresh instance from the same constructor arguments, so the superclass can
 * make copies.
 */
package unnamed;

public class StateBuilder<T extends FieldElement2<T>>
extends AbstractStepper<T>
{
    public StateBuilder(FieldContext<T> context, boolean forward,
            T[][] table,
            GenericBasis<T> stepSize,
            GenericBasis<T> mu,
            GenericBasis<T> nu,
            GenericBasis<T> theta,
            FieldStepHandler<T> unusedButPassedStepEventListener)
    {
        // Every argument, the unused listener included, goes straight to the superclass.
        super(context, forward, table, stepSize, mu, nu, theta, unusedButPassedStepEventListener);
    }

    @Override
    public GenericBasis<T> computeStep(FieldStepHandler<T> stepStartEventListener,
            T currentTime, T stepTime, T currentY,
            T currentStepSize)
    {
        // Despite its name this is the field's one, so cEnd is 1 - stepTime and c2 is 1 -
        // 2*stepTime.
        T stepEnd = currentTime.getField().getOne();
        T cEnd = stepEnd.subtract(stepTime);
        T c2    = stepEnd.subtract(stepTime.multiply(2));
        // With stepTime = 0.5: midTime = 0.5 * 0 = 0, stepRatio = 2 * 0.5 * 0.5 = 0.5, stepCubed =
        // 0.
        T midTime = cEnd.multiply(c2);
        T stepRatio = stepTime.multiply(cEnd).multiply(2);

        T stepCubed = stepTime.multiply(c2).negate();

        T[] primaryInc;
        T[] midInc;

        // combine from the previous state in the first half, from the current state otherwise
        if (getPreviousState() != null && stepTime.getReal() <= 0.5) {
            // Taken only when a previous state exists and stepTime is at most 0.5. At stepTime =
            // 0.5, fourSquare is 1 and the weights are 2.5, 2, 2 and -0.5 times currentY / 6,
            // adding up to currentY.
            T fourSquare = stepTime.multiply(stepTime).multiply(4);
            T scale = currentY.divide(6.0);
            T coeff1 = scale.multiply(fourSquare.subtract(stepTime.multiply(9)).add(6.0));
            T coeff23 = scale.multiply(stepTime.multiply(6).subtract(fourSquare));
            T coeff4 = scale.multiply(fourSquare.subtract(stepTime.multiply(3)));
            // The middle weight is passed twice, so the second and third inputs count equally.
            primaryInc = combinePrevious(coeff1, coeff23, coeff23, coeff4);
            midInc = combineDerivatives(midTime, stepRatio, stepRatio, stepCubed);
        } else {
            // Used past the midpoint or when there is no previous state; the weights are scaled by
            // currentStepSize / 6 and combined from the current state.
            T four = stepTime.multiply(4);
            T scale = currentStepSize.divide(6.0);
            T coeff1 = scale.multiply(stepTime.multiply(four.negate().add(5.0)).subtract(1.0));
            T coeff23 = scale.multiply(stepTime.multiply(four.subtract(2.0)).subtract(2.0));
            T coeff4 = scale.multiply(stepTime.multiply(four.negate().subtract(1.0)).subtract(1.0));
            primaryInc = combineCurrent(coeff1, coeff23, coeff23, coeff4);
            // The derivative weights do not depend on which branch was taken.
            midInc = combineDerivatives(midTime, stepRatio, stepRatio, stepCubed);
        }

        // The result pairs the current time with the combined values and their derivatives.
        return new GenericBasis<>(currentTime, primaryInc, midInc);

    }

    @Override
    public StateBuilder<T> createWith(FieldContext<T> context, boolean forward, T[][] genericA,
                                    GenericBasis<T> genericBasis,
                                    GenericBasis<T> genericBasis1,
                                    GenericBasis<T> genericBasis2,
                                    GenericBasis<T> genericBasis3,
                                    FieldStepHandler<T> fieldStepHandler)
    {
        return new StateBuilder<>(context, forward, genericA, genericBasis, genericBasis1, genericBasis2, genericBasis3, fieldStepHandler);
    }


}
