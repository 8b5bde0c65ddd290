/*
 * Declares evaluation of a multivariate function on plain doubles and on DerivativeValue
 * arguments.
 */
package unnamed;

public abstract interface VectorFunction
  extends MultivariateFunction
{
  double evaluate(double[] argument);

  public abstract DerivativeValue evaluate(DerivativeValue[] arguments)
    throws ArithmeticError;
}
