/*
 * Provides an identity mapping in plain and derivative forms: transform returns its argument
 * unchanged, and evaluate delegates to MathUtils.identity.
 */
package unnamed;

public class IdentityFunction
  implements Transformer3, DeprecatedChainable
{
  @Deprecated
  public UnaryDoubleFunction unwrap()
  {
    // Adapts this object through TransformAdapters and unwraps the result.
    return TransformAdapters.adapt((Transformer3) this).unwrap();
  }
  
  public double evaluate(double argument)
  {
    return MathUtils.identity(argument);
  }
  
  public DerivativeValue transform(DerivativeValue argument)
  {
    return argument;
  }
}
