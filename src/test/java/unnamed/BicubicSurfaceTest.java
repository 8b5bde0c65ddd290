package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * A bicubic polynomial on the unit square, p(u, v) = sum a[i][j] u^i v^j, with its first and second
 * partial derivatives (WeightedBasis, BicubicFunction, CubicEvaluator, BicubicFunction2 and the v-v one).
 */
class BicubicSurfaceTest {

    /** p = 1 + 2u + 3v + 4uv + u^2 v + 2u v^2 + u^3 + v^3 + u^3 v^3, coefficients a[i][j] at i * 4 + j. */
    private static double[] coefficients() {
        double[] a = new double[16];
        a[0] = 1;
        a[4] = 2;
        a[1] = 3;
        a[5] = 4;
        a[9] = 1;
        a[6] = 2;
        a[12] = 1;
        a[3] = 1;
        a[15] = 1;
        return a;
    }

    @Test
    void evaluatesThePolynomialAndItsPartialDerivatives() {
        BicubicSurface p = new BicubicSurface(coefficients(), true);
        double u = 0.5;
        double v = 1;

        assertEquals(9.5, p.apply(u, v), 1e-12);                 // 1 + 1 + 3 + 2 + 1/4 + 1 + 1/8 + 1 + 1/8
        assertEquals(10.5, p.getDu().apply(u, v), 1e-12);        // 2 + 4v + 2uv + 2v^2 + 3u^2 + 3u^2 v^3
        assertEquals(10.625, p.getDv().apply(u, v), 1e-12);      // 3 + 4u + u^2 + 4uv + 3v^2 + 3u^3 v^2
        assertEquals(8, p.getDuu().apply(u, v), 1e-12);          // 2v + 6u + 6u v^3
        assertEquals(8.75, p.getDvv().apply(u, v), 1e-12);       // 4u + 6v + 6u^3 v
        assertEquals(11.25, p.getDuv().apply(u, v), 1e-12);      // 4 + 2u + 4v + 9u^2 v^2

        // at the origin only the constant and the linear terms are left
        assertEquals(1, p.apply(0, 0), 1e-12);
        assertEquals(2, p.getDu().apply(0, 0), 1e-12);
        assertEquals(3, p.getDv().apply(0, 0), 1e-12);
        assertEquals(4, p.getDuv().apply(0, 0), 1e-12);
    }

    @Test
    void holdsOnlyTheUnitSquareAndMakesDerivativesOnlyWhenAsked() {
        BicubicSurface p = new BicubicSurface(coefficients());
        assertNull(p.getDu());
        assertNull(p.getDuv());
        assertEquals(16, p.apply(1, 1), 1e-12);
        assertThrows(RangeException.class, () -> p.apply(1.5, 0));
        assertThrows(RangeException.class, () -> p.apply(0, -0.1));
    }
}
