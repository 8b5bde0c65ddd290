/*
 * Applies MathUtils.transform to a single double value.
 */
package unnamed;

public class UnaryFunction
  implements UnaryDoubleFunction
{
  public double evaluate(double value)
  {
    return MathUtils.transform(value);
  }
}
