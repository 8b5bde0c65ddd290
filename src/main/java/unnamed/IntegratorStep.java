/*
 * Computes the state and derivative at a fraction theta inside a step from seven stage
 * coefficients, using fixed rational weights and dense-output coefficients that the constructor
 * builds once. computeStep forms theta-dependent polynomial factors, mixes them with those
 * constants, and passes the results to the base class's combinePrevious or combineCurrent for the
 * state and to combineDerivatives for the derivative. Both branches build the same derivative
 * coefficients and differ only in the state they start from. createWith lets the base class obtain
 * a new instance built from the same kind of arguments.
 */
package unnamed;

/**
 * Step interpolator computing dense output from fixed rational weights.
 * @param <T> the type of the field elements
 */
public class IntegratorStep<T extends FieldElement2<T>>
    extends AbstractStepper<T> {

    /** Simple constructor.
     * @param context provides the unit element used to build the weights
     * @param forward integration direction indicator
     * @param a passed to the base class
     * @param b passed to the base class
     * @param c passed to the base class
     * @param g passed to the base class
     * @param h passed to the base class
     * @param handler passed to the base class
     */
    public IntegratorStep(final FieldContext<T> context, final boolean forward, final T[][] a, final GenericBasis<T> b, final GenericBasis<T> c, final GenericBasis<T> g, final GenericBasis<T> h, final FieldStepHandler<T> handler) {
        super(context, forward, a, b, c, g, h, handler);

        // Each constant starts from the field's one and uses scale and divide, so the rational is
        // evaluated in the field's own arithmetic rather than as a rounded double quotient.
        T one = context.getOne();
        // The five weights sum to one: 35/384 + 500/1113 + 125/192 − 2187/6784 + 11/84 = 1. Index
        // 1 has no weight, and index 6 gets only dense and factor3 terms.
        weight0 = one.scale(35.0).divide(384.0);
        weight2 = one.scale(500.0).divide(1113.0);
        weight3 = one.scale(125.0).divide(192.0);
        weight4 = one.scale(-2187.0).divide(6784.0);
        weight5 = one.scale(11.0).divide(84.0);
        // Dense-output constants for indices 0 and 2 to 6; each one enters only through the
        // factor4 or dotFactor4 terms.
        dense0 = one.scale(-1.2715105075E10).divide(1.1282082432E10);
        dense2 = one.scale(8.74874797E10).divide(3.2700410799E10);
        dense3 = one.scale(-1.0690763975E10).divide(1.880347072E09);
        dense4 = one.scale(7.01980252875E11).divide(1.99316789632E11);
        dense5 = one.scale(-1.453857185E09).divide(8.22651844E08);
        dense6 = one.scale(6.9997945E07).divide(2.9380423E07);
    }

    /** {@inheritDoc} */
    @Override
    public IntegratorStep<T> createWith(final FieldContext<T> context, final boolean forward, final T[][] a, final GenericBasis<T> b, final GenericBasis<T> c, final GenericBasis<T> g, final GenericBasis<T> h, final FieldStepHandler<T> handler) {
        // Passes every argument through unchanged, so the copy gets the same direction, tableau,
        // bases and handler.
        return new IntegratorStep<>(context, forward, a, b, c, g, h, handler);
    }

    /** {@inheritDoc} */
    @Override
    public GenericBasis<T> computeStep(final FieldStepHandler<T> handler, final T time, final T theta, final T thetaH, final T oneMinusThetaH) {

        // oneMinusTheta and twoTheta are reused by both branches and by the derivative factors
        // below.
        final T one = time.getField().getOne();
        final T oneMinusTheta = one.subtract(theta);
        final T twoTheta = theta.times(2);
        // The dot factors are the theta-derivatives of θ(1−θ), θ²(1−θ) and θ²(1−θ)²: 1 − 2θ, 2θ −
        // 3θ², and 2θ(1−θ)(1−2θ), which the expression for dotFactor4 expands to.
        final T dotFactor2 = one.subtract(twoTheta);
        final T dotFactor3 = theta.multiply(theta.times(-3).plus(2.0));
        final T dotFactor4 = twoTheta.multiply(theta.multiply(twoTheta.minus(3.0)).plus(1.0));
        final T[] state;
        final T[] derivatives;

        // Starts from the end of the step nearer to theta. When there is no previous state, the
        // end branch is used even for theta at most 0.5.
        if (getPreviousState() != null && theta.getReal() <= 0.5) {
            // interpolate from the state at the beginning of the step
            final T factor1 = thetaH;
            // factor2 to factor4 are thetaH times (1−θ), θ(1−θ) and θ(1−θ)². They match the end
            // branch's factors when thetaH and oneMinusThetaH are θ and 1−θ times the same step.
            // Every factor here is a multiple of thetaH, so all state coefficients vanish when
            // thetaH is zero.
            final T factor2 = factor1.multiply(oneMinusTheta);
            final T factor3 = factor2.multiply(theta);
            final T factor4 = factor3.multiply(oneMinusTheta);
            final T coefficient0 = factor1.multiply(weight0).subtract(factor2.multiply(weight0.minus(1.0)))
                    .add(factor3.multiply(weight0.times(2).minus(1.0))).add(factor4.multiply(dense0));
            // Index 1 contributes nothing to state or derivative in either branch.
            final T coefficient1 = time.getField().getZero();
            final T coefficient2 = factor1.multiply(weight2).subtract(factor2.multiply(weight2))
                    .add(factor3.multiply(weight2.times(2))).add(factor4.multiply(dense2));
            final T coefficient3 = factor1.multiply(weight3).subtract(factor2.multiply(weight3))
                    .add(factor3.multiply(weight3.times(2))).add(factor4.multiply(dense3));
            final T coefficient4 = factor1.multiply(weight4).subtract(factor2.multiply(weight4))
                    .add(factor3.multiply(weight4.times(2))).add(factor4.multiply(dense4));
            final T coefficient5 = factor1.multiply(weight5).subtract(factor2.multiply(weight5))
                    .add(factor3.multiply(weight5.times(2))).add(factor4.multiply(dense5));
            // Index 6 has no factor1 or factor2 part, so its coefficient is built only from the
            // dense and factor3 terms.
            final T coefficient6 = factor4.multiply(dense6).subtract(factor3);
            // Worked check at θ=0: dotFactor2 = 1 and the others are 0, so coefficientDot0 = w0 −
            // (w0 − 1) = 1 and each other derivative coefficient is w − w = 0. At θ=1: dotFactor2
            // = dotFactor3 = −1 and dotFactor4 = 0, so coefficientDot0 = w0 + (w0 − 1) − (2w0 − 1)
            // = 0, indices 2 to 5 also give 0, and coefficientDot6 = 1.
            final T coefficientDot0 = weight0.subtract(dotFactor2.multiply(weight0.minus(1.0)))
                    .add(dotFactor3.multiply(weight0.times(2).minus(1.0))).add(dotFactor4.multiply(dense0));
            final T coefficientDot1 = time.getField().getZero();
            final T coefficientDot2 = weight2.subtract(dotFactor2.multiply(weight2))
                    .add(dotFactor3.multiply(weight2.times(2))).add(dotFactor4.multiply(dense2));
            final T coefficientDot3 = weight3.subtract(dotFactor2.multiply(weight3))
                    .add(dotFactor3.multiply(weight3.times(2))).add(dotFactor4.multiply(dense3));
            final T coefficientDot4 = weight4.subtract(dotFactor2.multiply(weight4))
                    .add(dotFactor3.multiply(weight4.times(2))).add(dotFactor4.multiply(dense4));
            final T coefficientDot5 = weight5.subtract(dotFactor2.multiply(weight5))
                    .add(dotFactor3.multiply(weight5.times(2))).add(dotFactor4.multiply(dense5));
            final T coefficientDot6 = dotFactor4.multiply(dense6).subtract(dotFactor3);
            // These coefficients are combined with the stored previous state.
            state = combinePrevious(coefficient0, coefficient1, coefficient2, coefficient3,
                    coefficient4, coefficient5, coefficient6);
            derivatives = combineDerivatives(coefficientDot0, coefficientDot1, coefficientDot2, coefficientDot3,
                    coefficientDot4, coefficientDot5, coefficientDot6);
        } else {
            // interpolate from the state at the end of the step
            final T factor1 = oneMinusThetaH.negate();
            final T factor2 = oneMinusThetaH.multiply(theta);
            final T factor3 = factor2.multiply(theta);
            final T factor4 = factor3.multiply(oneMinusTheta);
            final T coefficient0 = factor1.multiply(weight0).subtract(factor2.multiply(weight0.minus(1.0)))
                    .add(factor3.multiply(weight0.times(2).minus(1.0))).add(factor4.multiply(dense0));
            final T coefficient1 = time.getField().getZero();
            final T coefficient2 = factor1.multiply(weight2).subtract(factor2.multiply(weight2))
                    .add(factor3.multiply(weight2.times(2))).add(factor4.multiply(dense2));
            final T coefficient3 = factor1.multiply(weight3).subtract(factor2.multiply(weight3))
                    .add(factor3.multiply(weight3.times(2))).add(factor4.multiply(dense3));
            final T coefficient4 = factor1.multiply(weight4).subtract(factor2.multiply(weight4))
                    .add(factor3.multiply(weight4.times(2))).add(factor4.multiply(dense4));
            final T coefficient5 = factor1.multiply(weight5).subtract(factor2.multiply(weight5))
                    .add(factor3.multiply(weight5.times(2))).add(factor4.multiply(dense5));
            final T coefficient6 = factor4.multiply(dense6).subtract(factor3);
            // These derivative coefficients are the same expressions as in the other branch, since
            // only the state's starting point differs.
            final T coefficientDot0 = weight0.subtract(dotFactor2.multiply(weight0.minus(1.0)))
                    .add(dotFactor3.multiply(weight0.times(2).minus(1.0))).add(dotFactor4.multiply(dense0));
            final T coefficientDot1 = time.getField().getZero();
            final T coefficientDot2 = weight2.subtract(dotFactor2.multiply(weight2))
                    .add(dotFactor3.multiply(weight2.times(2))).add(dotFactor4.multiply(dense2));
            final T coefficientDot3 = weight3.subtract(dotFactor2.multiply(weight3))
                    .add(dotFactor3.multiply(weight3.times(2))).add(dotFactor4.multiply(dense3));
            final T coefficientDot4 = weight4.subtract(dotFactor2.multiply(weight4))
                    .add(dotFactor3.multiply(weight4.times(2))).add(dotFactor4.multiply(dense4));
            final T coefficientDot5 = weight5.subtract(dotFactor2.multiply(weight5))
                    .add(dotFactor3.multiply(weight5.times(2))).add(dotFactor4.multiply(dense5));
            final T coefficientDot6 = dotFactor4.multiply(dense6).subtract(dotFactor3);
            // These coefficients are combined with the current state.
            state = combineCurrent(coefficient0, coefficient1, coefficient2, coefficient3,
                    coefficient4, coefficient5, coefficient6);
            derivatives = combineDerivatives(coefficientDot0, coefficientDot1, coefficientDot2, coefficientDot3,
                    coefficientDot4, coefficientDot5, coefficientDot6);
        }

        // The returned basis pairs the requested time with the interpolated state and derivative.
        return new GenericBasis<>(time, state, derivatives);

    }

    /** Weight of the fifth stage. */
    private final T weight5;

    /** Dense output coefficient of the third stage. */
    private final T dense3;

    /** Weight of the second stage. */
    private final T weight2;

    /** Weight of the third stage. */
    private final T weight3;

    /** Dense output coefficient of the first stage. */
    private final T dense0;

    /** Weight of the first stage. */
    private final T weight0;

    /** Dense output coefficient of the fourth stage. */
    private final T dense4;

    /** Weight of the fourth stage. */
    private final T weight4;

    /** Dense output coefficient of the second stage. */
    private final T dense2;

    /** Dense output coefficient of the last stage. */
    private final T dense6;

    /** Dense output coefficient of the fifth stage. */
    private final T dense5;

}
