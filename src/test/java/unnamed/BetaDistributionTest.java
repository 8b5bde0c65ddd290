package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** The beta distribution: density x^(a-1) (1-x)^(b-1) / B(a, b) on [0, 1], its cumulative probability and quantile. */
class BetaDistributionTest {

    @Test
    void givesDensityCumulativeProbabilityAndQuantile() {
        // Beta(2, 1): B(2, 1) = 1/2, so the density is 2x and the cumulative probability x^2
        BetaDistribution beta = new BetaDistribution(2, 1);
        assertEquals(0.5, beta.density(0.25), 1e-14);
        assertEquals(0.25, beta.cumulativeProbability(0.5), 1e-14);
        assertEquals(0.5, beta.inverseCumulativeProbability(0.25), 1e-8);
        assertEquals(0.9, beta.inverseCumulativeProbability(0.81), 1e-8);

        // Beta(2, 3) at 1/2: P(at least 2 of 4 fair trials succeed) = (6 + 4 + 1) / 16
        BetaDistribution skewed = new BetaDistribution(2, 3);
        assertEquals(11.0 / 16, skewed.cumulativeProbability(0.5), 1e-12);
        // its density 12 x (1 - x)^2 at 1/2
        assertEquals(1.5, skewed.density(0.5), 1e-12);
        assertEquals(0.4, skewed.mean(), 1e-15);
        assertEquals(6.0 / (25 * 6), skewed.variance(), 1e-15);
    }

    @Test
    void handlesTheEndsOfItsSupport() {
        BetaDistribution beta = new BetaDistribution(2, 1);
        assertEquals(0.0, beta.density(-0.1), 0.0);
        assertEquals(0.0, beta.density(1.1), 0.0);
        assertEquals(0.0, beta.density(0.0), 0.0);
        assertEquals(0.0, beta.cumulativeProbability(-3), 0.0);
        assertEquals(1.0, beta.cumulativeProbability(3), 0.0);

        // with a < 1 the density grows without bound at 0, with b < 1 at 1
        assertThrows(AbstractSampler.class, () -> new BetaDistribution(0.5, 2).density(0.0));
        assertThrows(AbstractSampler.class, () -> new BetaDistribution(2, 0.5).density(1.0));
    }
}
