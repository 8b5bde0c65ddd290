/*
 * Wraps a function so each argument is first rescaled by Checks.rescale, using the mapping's
 * margin and a fixed scale, and the wrapped function then receives the rescaled value.
 */
package unnamed;

public class ScaledFunction
  implements UnaryDoubleFunction
{
  public final double scale;
  public final UnaryDoubleFunction function;
  public final Interpolator4 mapping;
  
  public double evaluate(double x)
    throws ArithmeticError
  {
    return this.function.evaluate(Checks.rescale(x, Interpolator4.getMargin(this.mapping), this.scale));
  }
  
  public ScaledFunction(Interpolator4 mapping, UnaryDoubleFunction function, double scale)
  {
    this.mapping = mapping;
    this.function = function;
    this.scale = scale;
  }
}
