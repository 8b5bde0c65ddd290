/*
 * Checks GeometricDistribution with p = 0.5 against the closed forms of the mass, the log mass,
 * the cumulative probability and its inverse. Also covers values below the support, the
 * probabilities 0 and 1, and input out of range.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** The number of failures before the first success: P(X = k) = p (1-p)^k, P(X <= k) = 1 - (1-p)^(k+1). */
class GeometricDistributionTest {

    @Test
    void givesProbabilitiesAndInvertsTheCumulativeProbability() {
        GeometricDistribution half = new GeometricDistribution(0.5);
        // 0.5 * 0.5^3 = 0.0625.
        assertEquals(0.0625, half.probabilityMass(3), 1e-15);
        assertEquals(Math.log(0.0625), half.logProbability(3), 1e-14);
        // 1 - 0.5^3 = 0.875.
        assertEquals(0.875, half.cumulativeProbability(2), 1e-15);
        // P(X <= 0) = 0.5 < 0.7 <= P(X <= 1) = 0.75
        assertEquals(1, half.inverseCumulativeProbability(0.7));
        // P(X <= 2) = 0.875 < 0.9 <= P(X <= 3) = 0.9375, so the smallest k is 3.
        assertEquals(3, half.inverseCumulativeProbability(0.9));
    }

    @Test
    void handlesTheEdgesAndRefusesBadProbabilities() {
        GeometricDistribution half = new GeometricDistribution(0.5);
        assertEquals(0.0, half.probabilityMass(-1), 0.0);
        assertEquals(0.0, half.cumulativeProbability(-1), 0.0);
        assertEquals(0, half.inverseCumulativeProbability(0.0));
        // No finite k has a cumulative probability of exactly 1, so 1.0 maps to Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, half.inverseCumulativeProbability(1.0));
        assertThrows(RangeException.class, () -> half.inverseCumulativeProbability(1.5));

        // p must be above 0; at 0 no success ever comes and the mass formula is zero everywhere.
        assertThrows(RangeException.class, () -> new GeometricDistribution(0.0));
    }
}
