/*
 * A UnaryFunction2 computing the square root of its input through MathFunctions.sqrt.
 */
package unnamed;

public final class SqrtOperation extends UnaryFunction2 {
  @Override
  public double compute(double t) {
    return MathFunctions.sqrt(t);
  }
}
