package unnamed;

public final class MultiplyOp extends BinaryOperation
{
    @Override
    public double apply(double left, double right)
    {
        return (left * right);
    }
}
