/*
 * A binary double operation that returns the product of its two operands.
 */
package unnamed;

public final class MultiplyOp implements BinaryDoubleOp
{
    @Override
    public double apply(double left, double right)
    {
        return (left * right);
    }
}
