/*
 * Interpolates inside one integration step at the fraction theta, passed as inputState. It
 * combines four stage contributions whose middle weights are scaled by upper and lower, and hands
 * the results to the superclass combine methods. The derivative weights are the same in both
 * branches; only the state weights and the base they start from differ.
 */
package unnamed;

public class StepComputer<T extends FieldElement2<T>> extends AbstractStepper<T> {

	/** Interpolation coefficients. */
	private final T lower;
	private final T upper;

    
    @Override
    public GenericBasis<T> computeStep(FieldStepHandler<T> handler,  T previousTime, T inputState, T timeInput, T targetState) {
        final T one        = previousTime.getField().getOne();
        final T twoTheta   = inputState.multiply(2);
        final T fourTheta2 = twoTheta.multiply(twoTheta);
        // The derivative weights go from (1, 0, 0, 0) at theta = 0 to (0, 0, 0, 1) at theta = 1:
        // at theta = 1, twoTheta = 2, so coeffDot1 = 1·(2-3)+1 = 0, cDot23 = 2·0 = 0 and coeffDot4
        // = 1.
        final T coeffDot1  = inputState.multiply(twoTheta.subtract(3.0)).add(1.0);
        final T cDot23     = twoTheta.multiply(one.subtract(inputState));
        final T coeffDot2  = cDot23.multiply(upper);
        final T coeffDot3  = cDot23.multiply(lower);
        final T coeffDot4  = inputState.multiply(twoTheta.subtract(1.0));

		final T[] interpolatedState;
		final T[] interpolatedDerivatives;

		// interpolate from the previous state in the first half of the step, else from the current one
		if (getPreviousState() != null && inputState.getReal() <= 0.5) {
			final T s      = timeInput.divide(6.0);
			final T c23    = s.multiply(inputState.multiply(6).subtract(fourTheta2));
			// At theta = 0 this gives coeff1 = s·6 = timeInput and zero for the other weights, so
			// the state is exactly the previous one.
			final T coeff1 = s.multiply(fourTheta2.subtract(inputState.multiply(9)).add(6.0));
			final T coeff2 = c23.multiply(upper);
			final T coeff3 = c23.multiply(lower);
			final T coeff4 = s.multiply(fourTheta2.subtract(inputState.multiply(3)));
			interpolatedState       = combinePrevious(coeff1, coeff2, coeff3, coeff4);
			interpolatedDerivatives = combineDerivatives(coeffDot1, coeffDot2, coeffDot3, coeffDot4);
		} else {
			// Counts back from the current state, so the divisor is negative.
			final T s      = targetState.divide(-6.0);
			final T c23    = s.multiply(twoTheta.add(2.0).subtract(fourTheta2));
			final T coeff1 = s.multiply(fourTheta2.subtract(inputState.multiply(5)).add(1.0));
			final T coeff2 = c23.multiply(upper);
			final T coeff3 = c23.multiply(lower);
			final T coeff4 = s.multiply(fourTheta2.add(inputState).add(1.0));
			interpolatedState       = combineCurrent(coeff1, coeff2, coeff3, coeff4);
			interpolatedDerivatives = combineDerivatives(coeffDot1, coeffDot2, coeffDot3, coeffDot4);
		}
    	
        return new GenericBasis<T>(previousTime, interpolatedState, interpolatedDerivatives);
    }
    
    

    @Override
	public StepComputer<T> createWith(FieldContext<T> input, boolean isForward, T[][] yDotTmp,
			GenericBasis<T> yTmp, GenericBasis<T> yDotTmpDot, GenericBasis<T> yTmpEnd,
			GenericBasis<T> interpolatedStateA, FieldStepHandler<T> handler) {
		return new StepComputer<T>(input, isForward, yDotTmp, yTmp, yDotTmpDot, yTmpEnd, interpolatedStateA, handler);
	}


	public StepComputer( 
    		FieldContext<T> input,			final boolean forward,
			final T[][] yDotTmp,
			final GenericBasis<T> yTmp, final GenericBasis<T> do0,
			final GenericBasis<T> yTmpEnd, final GenericBasis<T> inter,
			final FieldStepHandler<T> handler) {
    	super(input,forward, yDotTmp, yTmp, do0, yTmpEnd, inter, handler);
    	
    	// sqrt(0.5) ≈ 0.7071, so upper ≈ 0.2929 and lower ≈ 1.7071; both are computed once and
    	// reused on every call.
    	T sqrtHalf  = input.getZero().add(0.5).sqrt();
 
    	upper = (input.getOne()).subtract(sqrtHalf);
    	lower = (input.getOne()).add(sqrtHalf);
	}

}
