package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The mean is location + scale * Euler's constant (0.5772156649...). */
class GumbelDistributionTest {

    @Test
    void theMeanUsesEulersConstant() {
        assertEquals(1 + 2 * 0.5772156649015329, new GumbelDistribution(1, 2).getMean(), 1e-15);
    }
}
