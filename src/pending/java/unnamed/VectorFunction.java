package unnamed;

public abstract interface VectorFunction
  extends MultivariateFunction
{
  public abstract DerivativeValue evaluate(DerivativeValue[] arguments)
    throws ArithmeticError;
}
