/*
 * Checks NormalizingTransform as the square root: evaluate at 9, transform of a DerivativeValue at
 * 4, and unwrap.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The square root: sqrt(x)' = 1 / (2 sqrt(x)), sqrt(x)'' = -1 / (4 x sqrt(x)). */
class NormalizingTransformTest {

    @Test
    void givesTheSquareRootAndItsDerivatives() {
        NormalizingTransform sqrt = new NormalizingTransform();
        // At x = 4 the expected value is 2. The first derivative is 1/(2·2) = 0.25. The second
        // derivative is -1/(4·4·2) = -1/32.
        DerivativeValue f = sqrt.transform(new DerivativeValue(1, 2, 0, 4.0));

        assertEquals(3.0, sqrt.evaluate(9.0), 0.0);
        assertEquals(2.0, f.getValue(), 1e-15);
        assertEquals(0.25, f.getPartialDerivative(1), 1e-15);
        assertEquals(-1.0 / 32, f.getPartialDerivative(2), 1e-15);
        // 1/(2·3) = 1/6 is the first derivative at 9, so unwrap gives the derivative function.
        assertEquals(1.0 / 6, sqrt.unwrap().evaluate(9.0), 1e-15);
    }
}
