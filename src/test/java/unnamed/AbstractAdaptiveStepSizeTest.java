package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * The step size rules of the adaptive integrators: the first step guessed from the state and one
 * Euler step, and every step kept between the minimal and the maximal step.
 */
class AbstractAdaptiveStepSizeTest {

    /** y' = y */
    private static final OdeEquations GROWTH = new OdeEquations() {
        public int getDimension() {
            return 1;
        }

        public void computeDerivatives(double t, double[] y, double[] yDot) {
            yDot[0] = y[0];
        }
    };

    private static AbstractAdaptiveStepSize stepper(double minStep, double maxStep) {
        AbstractAdaptiveStepSize s = new AbstractAdaptiveStepSize("", minStep, maxStep, 1e-6, 1e-6) {
            @Override
            public void integrate(IntegratorBase equations, double t) {
            }
        };
        s.setup(new IntegratorBase(GROWTH), 0);
        return s;
    }

    @Test
    void guessesTheFirstStepOfExponentialGrowth() {
        // y = y' = 1 on scale 1: h0 = 0.01; the Euler step gives y1 = y1' = 1.01, so y'' = 1
        // and the step of order 5 is (0.01 / max(|y'|, |y''|))^(1/5) = 0.01^0.2
        AbstractAdaptiveStepSize s = stepper(1e-3, 1);
        double[] y1 = new double[1];
        double[] yDot1 = new double[1];
        assertEquals(Math.pow(0.01, 0.2), s.estimateInitialStep(true, 5, new double[] {1}, 0,
                new double[] {1}, new double[] {1}, y1, yDot1), 1e-15);
        assertArrayEquals(new double[] {1.01}, y1, 1e-15);
        assertArrayEquals(new double[] {1.01}, yDot1, 1e-15);
        assertEquals(-Math.pow(0.01, 0.2), s.estimateInitialStep(false, 5, new double[] {1}, 0,
                new double[] {1}, new double[] {1}, y1, yDot1), 1e-15);

        // a state at rest gives the tiny step 1e-6, raised to the minimal step
        assertEquals(1e-3, s.estimateInitialStep(true, 5, new double[] {1}, 0,
                new double[] {0}, new double[] {0}, y1, yDot1), 0.0);
        // a step beyond the maximal one is cut to it
        assertEquals(0.1, stepper(1e-3, 0.1).estimateInitialStep(true, 5, new double[] {1}, 0,
                new double[] {1}, new double[] {1}, y1, yDot1), 0.0);

        // an initial step that is set is taken as it is, within the bounds only
        s.setInitialStep(0.05);
        assertEquals(-0.05, s.estimateInitialStep(false, 5, new double[] {1}, 0,
                new double[] {1}, new double[] {1}, y1, yDot1), 0.0);
        s.setInitialStep(5);
        assertEquals(Math.pow(0.01, 0.2), s.estimateInitialStep(true, 5, new double[] {1}, 0,
                new double[] {1}, new double[] {1}, y1, yDot1), 1e-15);
    }

    @Test
    void keepsStepsWithinTheBoundsAndTolerancesToTheDimension() {
        AbstractAdaptiveStepSize s = stepper(1e-3, 1);
        assertEquals(0.5, s.clampStep(0.5, true, false), 0.0);
        assertEquals(1.0, s.clampStep(5, true, false), 0.0);
        assertEquals(-1.0, s.clampStep(-5, false, false), 0.0);
        // too small a step is raised to the minimal one in its direction, or refused
        assertEquals(1e-3, s.clampStep(1e-4, true, true), 0.0);
        assertEquals(-1e-3, s.clampStep(-1e-4, false, true), 0.0);
        assertThrows(AbstractSampler.class, () -> s.clampStep(1e-4, true, false));

        // tolerances given per component must match the dimension of the equations
        s.setVectorBounds(1e-3, 1, new double[] {1e-6, 1e-6}, new double[] {1e-6, 1e-6});
        assertThrows(DimensionMismatchException.class, () -> s.setup(new IntegratorBase(GROWTH), 0));
    }
}
