package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The chi-squared distribution: with two degrees of freedom its density is e^(-x/2) / 2. */
class ChiSquaredDistributionTest {

    @Test
    void givesTheDensityAtZeroForTwoDegreesOfFreedom() {
        assertEquals(0.5, new ChiSquaredDistribution(null, 2, 1e-9).density(0), 1e-15);
    }
}
