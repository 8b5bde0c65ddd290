package unnamed;

// Binds the given value as the first argument passed into a BinaryDoubleOp.
public final class BoundFunction2 implements UnaryDoubleFunction {
    public final BinaryDoubleOp function;
    public final double boundArgument;
    public double evaluate(double x) {
        return function.apply(boundArgument, x);
    }
    public BoundFunction2(BinaryDoubleOp function,
                   double boundArgument) {
        this.function    = function;
        this.boundArgument = boundArgument;
    }
}
