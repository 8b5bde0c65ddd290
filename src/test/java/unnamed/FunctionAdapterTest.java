/*
 * Checks FunctionAdapter as a real cube root of a negative number in three ways: through evaluate,
 * through transform on a derivative value, and through unwrap, which gives the first derivative.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The cube root, defined for negative numbers too: cbrt(x)' = x^(-2/3) / 3, cbrt(x)'' = -2 x^(-5/3) / 9. */
class FunctionAdapterTest {

    @Test
    void givesTheCubeRootOfANegativeNumberAndItsDerivatives() {
        FunctionAdapter cbrt = new FunctionAdapter();
        DerivativeValue f = cbrt.transform(new DerivativeValue(1, 2, 0, -8.0));

        assertEquals(-3.0, cbrt.evaluate(-27.0), 1e-15);
        assertEquals(-2.0, f.getValue(), 1e-15);
        // (-8)^(-2/3) = 1/4 and (-8)^(-5/3) = -1/32
        assertEquals(1.0 / 12, f.getPartialDerivative(1), 1e-15);
        // -2 * (-1/32) / 9 = 1/144, which is positive although x is negative.
        assertEquals(1.0 / 144, f.getPartialDerivative(2), 1e-15);
        // At -27 the first derivative is (1/9) / 3 = 1/27.
        assertEquals(1.0 / 27, cbrt.unwrap().evaluate(-27.0), 1e-15);
    }
}
