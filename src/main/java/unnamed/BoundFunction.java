package unnamed;

public final class BoundFunction
implements UnaryDoubleFunction
{
    public double evaluate(double x)
    {
        return this.function.apply(x, this.scale);
    }
    
    public BoundFunction(BinaryDoubleOp function, double scale)
    {
        this.function = function;
        this.scale = scale;
    }
    
    public final BinaryDoubleOp function;
    public final double scale;
}
