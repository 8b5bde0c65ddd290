/*
 * For index j, yields three PixelFormat2 values sharing denom =
 * 2(j+1)(j+1+alpha+beta)(2j+alpha+beta), in the form of the Jacobi three-term recurrence for
 * degree j+1.
 */
package unnamed;

public final class CoefficientBasis
   implements ElementProvider {

  public final int beta;

  public final int alpha;

  public PixelFormat2[] elementsAt(final int j) {

    final int            jp1 = j + 1;
    final int           apbj = jp1 + alpha + beta;
    final int            sum = apbj + jp1;
    final int         sum_m1 = sum - 1;
    final int         sum_m2 = sum - 2;
    final int          denom = 2 * jp1 * apbj * sum_m2;
    final int          alpsqr = alpha * alpha;
    final int          betsqr = beta * beta;

    // With alpha = beta = 0 and j = 1, denom is 16 and the first arguments are 0, 24 and 8.
    final PixelFormat2 p1 = new PixelFormat2(sum_m1 * (alpsqr - betsqr),denom);
    final PixelFormat2 p2 = new PixelFormat2(sum_m1 * sum * sum_m2,denom);
    final PixelFormat2 p3 = new PixelFormat2(2 * (jp1 + alpha - 1) * (jp1 + beta - 1) * sum,denom);

    return new PixelFormat2[] { p1,p2,p3 };
  }

  public CoefficientBasis(final int alpha,final int beta) {
    this.alpha = alpha;
    this.beta  = beta;
  }
}
