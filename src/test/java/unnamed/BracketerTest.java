package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Laguerre's method on the complex roots of a polynomial. */
class BracketerTest {

    @Test
    void leavesAStartWhereBothDerivativesVanishForARoot() {
        // (z - a)^3 + c^3: at z = a both derivatives are 0, and each root lies c from a
        double a = 1 << 28, c = 1 << 26;
        Root[] coefficients = { new Root(c * c * c - a * a * a, 0), new Root(3 * a * a, 0), new Root(-3 * a, 0), new Root(1, 0) };
        Root root = new Bracketer(new BracketingSolver()).findClosest(coefficients, new Root(a, 0));
        assertEquals(c, root.subtract(new Root(a, 0)).abs(), 1e-6 * c);
    }
}
