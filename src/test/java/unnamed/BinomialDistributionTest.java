package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** The number of successes in n trials of probability p: C(n, k) p^k (1-p)^(n-k). */
class BinomialDistributionTest {

    @Test
    void givesProbabilitiesCumulativeProbabilitiesAndQuantiles() {
        // four fair trials: 1, 4, 6, 4, 1 out of 16
        BinomialDistribution fair = new BinomialDistribution(4, 0.5);
        assertEquals(6.0 / 16, fair.probability(2), 1e-14);
        assertEquals(5.0 / 16, fair.cumulativeProbability(1), 1e-14);
        // P(1 < X <= 3) = (6 + 4) / 16
        assertEquals(10.0 / 16, fair.cumulativeProbability(1, 3), 1e-14);
        // the smallest k with P(X <= k) >= 1/2 is 2 (5/16 < 1/2 <= 11/16)
        assertEquals(2, fair.inverseCumulativeProbability(0.5));

        // three trials of 0.2: P(X = 1) = 3 * 0.2 * 0.8^2
        BinomialDistribution biased = new BinomialDistribution(3, 0.2);
        assertEquals(0.384, biased.probability(1), 1e-14);
        assertEquals(0.6, biased.getMean(), 1e-15);
        assertEquals(0.48, biased.getVariance(), 1e-15);
    }

    @Test
    void handlesTheEdgesOfItsSupportAndRefusesBadParameters() {
        BinomialDistribution fair = new BinomialDistribution(4, 0.5);
        assertEquals(0.0, fair.probability(-1), 0.0);
        assertEquals(0.0, fair.probability(5), 0.0);
        assertEquals(0.0, fair.cumulativeProbability(-1), 0.0);
        assertEquals(1.0, fair.cumulativeProbability(4), 0.0);

        // no trials: no success, certainly
        BinomialDistribution none = new BinomialDistribution(0, 0.3);
        assertEquals(1.0, none.probability(0), 0.0);
        assertEquals(0.0, none.probability(1), 0.0);
        // a certain success puts all of the support on n
        assertEquals(4, new BinomialDistribution(4, 1.0).getSupportLowerBound());

        assertThrows(RangeException.class, () -> new BinomialDistribution(4, 1.2));
        assertThrows(NotPositiveException.class, () -> new BinomialDistribution(-1, 0.5));
    }
}
