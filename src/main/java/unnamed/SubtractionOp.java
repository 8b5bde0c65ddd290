/*
 * Binary operation returning x minus y; order matters, so apply(5, 3) gives 2.
 */
package unnamed;

public class SubtractionOp implements BinaryDoubleOp {

    public double apply(double x, double y) {
        return x - y;
    }
}
