package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * Gauss-Legendre rules over ever more segments of the interval, until two estimates agree to
 * the accuracy asked for.
 */
class AdaptiveIntegratorTest {

    @Test
    void integratesTheExponentialToWithinItsAccuracy() {
        // the integral of e^x over [0, 1] is e - 1
        AdaptiveIntegrator integrator = new AdaptiveIntegrator(5, 1e-10, 1e-14, 1, 64);
        assertEquals(Math.E - 1, integrator.integrate(10_000, Math::exp, 0, 1), 1e-12);
        // with the default counts, estimates that agree early still grow the segments
        assertEquals(Math.E - 1, new AdaptiveIntegrator(5, 1e-6, 1e-15).integrate(100_000, Math::exp, 0, 1), 1e-12);

        // a rule of n points is exact for polynomials of degree 2n - 1: x^3 over [0, 2] is 16 / 4 = 4
        AdaptiveIntegrator twoPoints = new AdaptiveIntegrator(2, 1e-10, 1e-14, 1, 64);
        assertEquals(4.0, twoPoints.integrate(10_000, x -> x * x * x, 0, 2), 1e-12);
        // one segment and then two: 2 + 4 evaluations
        assertEquals(6, twoPoints.getEvaluations());
    }

    @Test
    void refusesBadOrdersAndBoundsAndStopsAtTheEvaluationLimit() {
        assertThrows(ParametricDistribution.class, () -> new AdaptiveIntegrator(0, 1e-6, 1e-15, 1, 10));
        // the maximal count of iterations must exceed the minimal one
        assertThrows(NumberIsTooSmallException.class, () -> new AdaptiveIntegrator(3, 1e-6, 1e-15, 5, 5));

        AdaptiveIntegrator integrator = new AdaptiveIntegrator(2, 1e-10, 1e-14, 1, 64);
        // the lower bound must lie below the upper one
        assertThrows(NumericInterval.class, () -> integrator.integrate(100, Math::exp, 1, 0));
        // the cubic needs 6 evaluations: 5 are too few
        assertThrows(FunctionEvaluationException.class, () -> integrator.integrate(5, x -> x * x * x, 0, 2));
    }
}
