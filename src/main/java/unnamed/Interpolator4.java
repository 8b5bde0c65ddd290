/*
 * Wraps another interpolator for periodic data. Each abscissa goes through Checks.reflect, and
 * both ends are padded with halfWidth points taken from the opposite end and shifted by one
 * margin. The delegate's interpolant over the padded arrays is returned inside a ScaledFunction.
 */
package unnamed;

public class Interpolator4
  implements Interpolator
{
  public static final int DEFAULT_WIDTH = 5;
  private final double margin;
  private final int halfWidth;
  private final Interpolator delegate;
  
  public Interpolator4(Interpolator delegate, double margin, int width)
  {
    this.delegate = delegate;
    this.margin = margin;
    this.halfWidth = width;
  }
  
  public Interpolator4(Interpolator delegate, double margin)
  {
    this(delegate, margin, 5);
  }
  
  public static double getMargin(Interpolator4 i)
  {
    return i.margin;
  }
  
  public UnaryDoubleFunction interpolate(double[] x, double[] y)
    throws NumberTooSmallException, DimensionMismatchException2
  {
    // Each side copies halfWidth points, so fewer points are rejected; 10 points with width 5 give
    // 20 padded points, with the originals at indices 5 to 14.
    if (x.length < this.halfWidth) {
      throw new NumberTooSmallException(Integer.valueOf(x.length), Integer.valueOf(this.halfWidth), true);
    }
    ArrayChecks.checkSorted(x);
    
    // The first abscissa is passed both to reflect and to ScaledFunction.
    double len = x[0];
    
    double[] xx = new double[x.length + this.halfWidth * 2];
    double[] yy = new double[xx.length];
    for (int i = 0; i < x.length; i++)
    {
      xx[(i + this.halfWidth)] = Checks.reflect(x[i], this.margin, len);
      yy[(i + this.halfWidth)] = y[i];
    }
    // Pad both ends with the wrapped-around points shifted by one margin.
    for (int i = 0; i < this.halfWidth; i++)
    {
      xx[i] = (Checks.reflect(x[(x.length - this.halfWidth + i)], this.margin, len) - this.margin);
      yy[i] = y[(x.length - this.halfWidth + i)];
      
      xx[(xx.length - this.halfWidth + i)] = (Checks.reflect(x[i], this.margin, len) + this.margin);
      yy[(yy.length - this.halfWidth + i)] = y[i];
    }
    ArrayChecks.checkDimensions(xx, new double[][] { yy });
    
    return new ScaledFunction(this, this.delegate
      .interpolate(xx, yy), len);
  }
}
