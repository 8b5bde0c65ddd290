/*
 * Inverts diag(2, 4) and checks that the inverse times (2, 4) gives (1, 1), so its diagonal holds
 * 1/2 and 1/4.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class DenseMatrixTest {

    @Test
    void invertOfADiagonalHoldsTheReciprocals() {
        DenseMatrix inverse = DenseMatrix.invert(new DiagonalMatrix(new double[] {2, 4}));
        assertArrayEquals(new double[] {1, 1}, inverse.multiply(new ArrayDataSource(new double[] {2, 4}, true)).getData(), 1e-12);
    }
}
