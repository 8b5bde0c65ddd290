/*
 * Interpolates between two values along a quarter-circle curve, and the reverse flag chooses which
 * end moves fast.
 */
package unnamed;

public class EllipticEasing
  implements ControlPoint
{
  public boolean reverse = false;
  
  public EllipticEasing(boolean reverse)
  {
    this.reverse = reverse;
  }
  
  public float interpolate(float start, float end, float alpha)
  {
    if (this.reverse)
    {
      float t = alpha;
      return start - (end - start) * ((float)Math.sqrt(1.0F - t * t) - 1.0F);
    }
    // Forward example: alpha 0.5 gives t 0.5 and sqrt(0.75), about 0.866, so the result is 86.6%
    // of the way; the reverse branch gives about 13.4%.
    float t = 1.0F - alpha;
    return start + (end - start) * (float)Math.sqrt(1.0F - t * t);
  }
  
  public EllipticEasing()
  {
    this(false);
  }
  
  public void setReverse(boolean reverse)
  {
    this.reverse = reverse;
  }
}
