/*
 * Initializes, updates and configures a DampedGradientModel with single values, then checks that
 * its one Jacobian entry comes out as 1.5.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DampedGradientModelTest {

    @Test
    void theDerivativeAtTheOffsetIsTheScaledWeight() throws ArgumentException {
        DampedGradientModel model = new DampedGradientModel();
        model.initialize(new double[] { 1 }, true, null, null);
        model.update(0);
        model.configure(0, 2, new double[] { 3 }, new CoefficientMatrix(new double[][] { { 4 } }, false));
        assertEquals(1.5, model.getJacobian()[0], 1e-12);
    }
}
