/*
 * Computes an interpolated state and derivative inside an integration step from seven stored stage
 * derivatives, using polynomials of degree four in the step fraction ond. computeInterpolatedState
 * fills the inherited interpolatedState and interpolatedDerivatives arrays in place. It reads
 * previousState, currentState, stageDerivatives and stepSize from the superclass, so those must be
 * set before it is called. The copy constructor and create build new instances through the
 * superclass copy constructor.
 */
package unnamed;

public class PolynomialStepper extends StageInterpolator {

    private static final long DATE_STAMP = 20140416L;
    /**
     * Square root of 21, used by the weights of stages 4 and 5, which differ only in the sign of
     * each SCALE term.
     */
    private static final double SCALE = DoubleMath.sqrt(21.0);
    /** {@inheritDoc} */

    @Override
    public void computeInterpolatedState(final double ond, final double h) {
        // lp0..lp6 weight the stage derivatives to give the interpolated derivative, and both
        // branches use them. At ond = 0 only lp0 is nonzero (it equals 1), so the derivative there
        // is exactly stage 0's.
        final double lp0 = 1.0 + ond * (-10.8 + ond * ( 36.0 + ond * (-47.0  + ond * 21.0)));
        // Stage 1 has zero weight here and in both state formulas, so its derivative never changes
        // the result.
        final double lp1 = 0.0;
        final double lp2 = ond * (-13.866666666666667 + ond * (106.66666666666667  + ond * (-202.66666666666666 + ond * 112.0)));
        final double lp3 = ond * (12.96 + ond * (-97.2 + ond * (194.4 + ond * -567.0 / 5.0)));
        final double lp4 = ond * ((833.0 +   343.0 * SCALE) / 150.0 + ond * ((-637.0 - 357.0 * SCALE) /  30.0 + ond * (( 392.0 + 287.0 * SCALE) /  15.0 + ond * (- 49.0 -  49.0 * SCALE) / 5.0)));
        final double lp5 = ond * ((833.0 -   343.0 * SCALE) / 150.0 + ond * ((-637.0 + 357.0 * SCALE) /  30.0 + ond * (( 392.0 - 287.0 * SCALE) /  15.0 + ond * (- 49.0 +  49.0 * SCALE) / 5.0)));
        final double lp6 = ond * (0.6 + ond * (-3.0 + ond * 3.0));

        // The forward branch needs previousState; when it is null, every ond takes the backward
        // branch, even one below 0.5. Example: ond = 0.25 with previousState set goes forward, and
        // ond = 0.75 goes backward.
        if (previousState != null && ond <= 0.5) {

            // first half of the step: interpolate forward from the previous state
            final double p0 = 1.0 + ond * (-5.4 + ond * ( 12.0 + ond * (-11.75 + ond * 21.0 / 5.0)));
            // For each stage i, lp_i is the derivative of ond * p_i; for example, ond * p6 = 0.3
            // ond^2 - ond^3 + 0.75 ond^4 differentiates to lp6. So the derivative array is the
            // derivative of this branch's state with respect to ond, divided by stepSize.
            final double p1 = 0.0;
            final double p2 = ond * (-6.933333333333334 + ond * (35.55555555555556  + ond * (-50.666666666666664 + ond * 112.0 / 5.0)));
            final double p3 = ond * (6.48 + ond * (-32.4 + ond * (48.6 + ond * -567.0 / 25.0)));
            final double p4 = ond * ((833.0 +   343.0 * SCALE) / 300.0 + ond * ((-637.0 - 357.0 * SCALE) /  90.0 + ond * (( 392.0 + 287.0 * SCALE) /  60.0 + ond * (- 49.0 -  49.0 * SCALE) / 25.0)));
            final double p5 = ond * ((833.0 -   343.0 * SCALE) / 300.0 + ond * ((-637.0 + 357.0 * SCALE) /  90.0 + ond * (( 392.0 - 287.0 * SCALE) /  60.0 + ond * (- 49.0 +  49.0 * SCALE) / 25.0)));
            final double p6 = ond * (0.3 + ond * (-1.0 + ond * 0.75));
            // Each component is computed independently, and every one of the seven stage rows must
            // be at least as long as interpolatedState.
            for (int i = 0; i < interpolatedState.length; ++i) {
                final double g0 = stageDerivatives[0][i];
                final double g1 = stageDerivatives[1][i];
                final double g2 = stageDerivatives[2][i];
                final double g3 = stageDerivatives[3][i];
                final double g4 = stageDerivatives[4][i];
                final double g5 = stageDerivatives[5][i];
                final double g6 = stageDerivatives[6][i];
                // The leading factor ond makes the state equal previousState at ond = 0.
                interpolatedState[i] = previousState[i] + ond * stepSize * (p0 * g0 + p1 * g1 + p2 * g2 + p3 * g3 + p4 * g4 + p5 * g5 + p6 * g6);
                interpolatedDerivatives[i] = lp0 * g0 + lp1 * g1 + lp2 * g2 + lp3 * g3 + lp4 * g4 + lp5 * g5 + lp6 * g6;
            }

        } else {

            // second half of the step: interpolate backward from the current state
            final double p0 = -0.05 + ond * ( 0.95 + ond * (-4.45 + ond * ( 7.55 + ond * -21.0 / 5.0)));
            final double p1 = 0.0;
            final double p2 = -0.35555555555555557 + ond * (-0.35555555555555557  + ond * (-7.288888888888889 + ond * (28.266666666666666 + ond * -112.0 / 5.0)));
            // p3 has no constant or linear term, so stage 3 only contributes from the ond^2 term
            // upward.
            final double p3 = ond * (     ond * ( 6.48 + ond * (-25.92 + ond * 567.0 / 25.0)));
            final double p4 = -0.2722222222222222 + ond * (-0.2722222222222222 + ond * ((2254.0 +  1029.0 * SCALE) / 900.0 + ond * ((-1372.0 - 847.0 * SCALE) / 300.0 + ond * ( 49.0 +  49.0 * SCALE) / 25.0)));
            final double p5 = -0.2722222222222222 + ond * (-0.2722222222222222 + ond * ((2254.0 -  1029.0 * SCALE) / 900.0 + ond * ((-1372.0 + 847.0 * SCALE) / 300.0 + ond * ( 49.0 -  49.0 * SCALE) / 25.0)));
            final double p6 = -0.05 + ond * (-0.05 + ond * ( 0.25 + ond * -0.75));
            for (int i = 0; i < interpolatedState.length; ++i) {
                final double g0 = stageDerivatives[0][i];
                final double g1 = stageDerivatives[1][i];
                final double g2 = stageDerivatives[2][i];
                final double g3 = stageDerivatives[3][i];
                final double g4 = stageDerivatives[4][i];
                final double g5 = stageDerivatives[5][i];
                final double g6 = stageDerivatives[6][i];
                // Here the sum is scaled by h instead of stepSize and starts from currentState, so
                // with h = 0 the result is exactly currentState.
                interpolatedState[i] = currentState[i] + h * (p0 * g0 + p1 * g1 + p2 * g2 + p3 * g3 + p4 * g4 + p5 * g5 + p6 * g6);
                interpolatedDerivatives[i] = lp0 * g0 + lp1 * g1 + lp2 * g2 + lp3 * g3 + lp4 * g4 + lp5 * g5 + lp6 * g6;
            }

        }
    }

    /** Simple constructor.
     */
    public PolynomialStepper() {
    }

    /** Copy constructor.
     * @param interpolator interpolator to copy from
     */
    public PolynomialStepper(final PolynomialStepper interpolator) {
        super(interpolator);
    }

    /** {@inheritDoc} */
    @Override
    public VectorState create() {
        // Returns a new instance initialised from this one through the copy constructor.
        return new PolynomialStepper(this);
    }
}
