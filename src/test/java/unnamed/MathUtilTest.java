/*
 * Checks that highestPowerOfTwoAtMost returns an input that is already a power of two unchanged,
 * for 8 and 1024.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Small maths helpers. */
class MathUtilTest {

    @Test
    void anExactPowerOfTwoIsItsOwnHighestPower() {
        assertEquals(8, MathUtil.highestPowerOfTwoAtMost(8));
        assertEquals(1024, MathUtil.highestPowerOfTwoAtMost(1024));
    }
}
