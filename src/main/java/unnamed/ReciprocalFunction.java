/*
 * Works on x with two bounds passed as varargs: evaluate delegates to a LogitFunction built from
 * bounds[0] and bounds[1], and gradient returns one term per bound.
 */
package unnamed;

public class ReciprocalFunction implements Evaluator {
  public double[] gradient(double x, double... bounds)
      throws NullArgumentException2,
          DimensionMismatchException {
    this.validateParams(bounds);
    double lower = bounds[0];
    double upper = bounds[1];
    // For example, lower 0, upper 4 and x 1 give -1 and 1/3.
    return new double[] {1.0 / (lower - x), 1.0 / (upper - x)};
  }

  public double evaluate(double x, double... bounds)
      throws NullArgumentException2,
          DimensionMismatchException {
    this.validateParams(bounds);
    return new LogitFunction(bounds[0], bounds[1]).evaluate(x);
  }

  private void validateParams(double[] bounds)
      throws NullArgumentException2,
          DimensionMismatchException {
    // Both public methods call this first, so a count other than two fails before any arithmetic.
    if (bounds == null) {
      throw new NullArgumentException2();
    } else if (bounds.length != 2) {
      throw new DimensionMismatchException(bounds.length, 2);
    }
  }
}
