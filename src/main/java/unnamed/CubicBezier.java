package unnamed;

/**
 * A cubic Bezier control point: interpolates between two values along a cubic Bezier curve whose inner control
 * values are given relative to the span between the two values.
 */
public class CubicBezier implements ControlPoint
{
   public float x;
   public float y;

   // Sets the two relative control values of the curve.
   public void setPosition(float x, float y)
   {
      this.x = x;
      this.y = y;
   }

   public CubicBezier(float controlX, float controlY)
   {
      this.x = controlX;
      this.y = controlY;
   }

   @Override
   public float interpolate(float start, float end, float fraction)
   {
      float fractionSquared = fraction * fraction;
      float oneMinusFractionSquared = (1 - fraction) * (1 - fraction);
      float interpolant = start * oneMinusFractionSquared * (1.0f - fraction) + 3 * (start + this.x * (end - start)) * fraction * oneMinusFractionSquared + 3 * (end + this.y * (end - start)) * fractionSquared * (1.0f - fraction) + end * fractionSquared * fraction;
      return interpolant;
   }
}
