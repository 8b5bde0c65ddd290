/*
 * Checks that mod on a BigInteger gives the same remainder sign as on longs: the dividend's sign.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class TypeChecksTest {

    @Test
    void modOfABigIntegerKeepsTheSignOfTheDividendAsForLongs() {
        assertEquals(Long.valueOf(-1), TypeChecks.mod(-7L, 2L));
        assertEquals(BigInteger.valueOf(-1), TypeChecks.mod(BigInteger.valueOf(-7), 2L));
        // With 7 and -2 the result is 1, not -1.
        assertEquals(BigInteger.valueOf(1), TypeChecks.mod(BigInteger.valueOf(7), -2L));
    }
}
