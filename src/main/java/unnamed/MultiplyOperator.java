/*
 * Binary double operation returning the product of its two operands.
 */
package unnamed;

public class MultiplyOperator implements BinaryDoubleOp {

    @Override
    public double apply(final double leftOperand,
                        final double rightOperand) {
        return leftOperand * rightOperand;
    }

}
