/*
 * Evaluates a polynomial through Polynomial.evaluate and gives its gradient with respect to the
 * coefficients.
 */
package unnamed;

public class PowerVectorFunction
    implements Evaluator {

  public double[] gradient(double x,double... coeffs) { 
    double[] out = new double[coeffs.length];
    double acc = 1.0d;
    // Entry i is x to the power i: x = 2 with three coefficients gives 1, 2, 4.
    for(int i=0;i<coeffs.length;++i) {
      out[i] = acc;
      acc *= x;
    }
    return out;
  }

  public double evaluate(double x,double... coeffs) throws IllegalStateFailure {
    return Polynomial.evaluate(coeffs,x);
  }
}
