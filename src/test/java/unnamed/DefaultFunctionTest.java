package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** exp, with the derivatives of what it is applied to carried through the chain rule. */
class DefaultFunctionTest {

    @Test
    void givesExpAndItsPartialDerivativesOfAProduct() {
        DefaultFunction exp = new DefaultFunction();
        // f(x, y) = exp(x y) at (1, 2), up to order 2
        DerivativeValue x = new DerivativeValue(2, 2, 0, 1.0);
        DerivativeValue y = new DerivativeValue(2, 2, 1, 2.0);
        DerivativeValue f = exp.transform(x.multiply(y));

        double e2 = Math.exp(2);
        assertEquals(e2, exp.evaluate(2), 1e-12);
        assertEquals(e2, f.getValue(), 1e-12);
        assertEquals(2 * e2, f.getPartialDerivative(1, 0), 1e-12);     // y e^(xy)
        assertEquals(e2, f.getPartialDerivative(0, 1), 1e-12);         // x e^(xy)
        assertEquals(4 * e2, f.getPartialDerivative(2, 0), 1e-12);     // y^2 e^(xy)
        assertEquals(3 * e2, f.getPartialDerivative(1, 1), 1e-12);     // (1 + xy) e^(xy)
        assertEquals(e2, f.getPartialDerivative(0, 2), 1e-12);         // x^2 e^(xy)
        // the derivative as a function of its own
        assertEquals(Math.exp(-1), exp.unwrap().evaluate(-1), 1e-15);
    }
}
