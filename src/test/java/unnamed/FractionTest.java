/*
 * Checks that 1/0 gives the decimal string that the default locale's DecimalFormat gives for
 * positive infinity.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.DecimalFormat;

import org.junit.jupiter.api.Test;

class FractionTest {

    @Test
    void anUndefinedFractionHasADecimalString() {
        assertEquals(DecimalFormat.getInstance().format(Double.POSITIVE_INFINITY), new Fraction(1, 0).toDecimalString());
    }
}
