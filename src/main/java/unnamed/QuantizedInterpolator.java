/*
 * Snaps the fraction down to a multiple of 1/steps before the delegate interpolates, which gives
 * stepped output.
 */
package unnamed;

public class QuantizedInterpolator implements ControlPoint {
   public int steps;
   public ControlPoint delegate;

   public float interpolate(float start, float end, float fraction) {
      // With steps 4, fraction 0.6 becomes (int) 2.4 = 2, then 2 / 4 = 0.5.
      fraction = (float)((int)(fraction * (float)this.steps)) / (float)this.steps;
      return this.delegate.interpolate(start, end, fraction);
   }

   public QuantizedInterpolator(int steps) {
      this(steps, new Te());
   }

   public QuantizedInterpolator(int steps, ControlPoint delegate) {
      this.steps = steps;
      this.delegate = delegate;
   }
}
