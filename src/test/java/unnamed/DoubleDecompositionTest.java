/*
 * Checks that the smallest subnormal double, decomposed from its bits and turned into a packed
 * float, keeps exactly its value, compared through BigDecimal.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class DoubleDecompositionTest {

    @Test
    void aSubnormalKeepsItsValue() {
        DoubleDecomposition d = new DoubleDecomposition(Double.doubleToLongBits(Double.MIN_VALUE));
        assertEquals(0, new BigDecimal(Double.MIN_VALUE).compareTo(d.toPackedFloat().toBigDecimal()));
    }
}
