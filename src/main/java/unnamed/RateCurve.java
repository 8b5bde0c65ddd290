/*
 * Maps a time to a value through a RangeMapping built once from the bounds and duration; valueAt
 * only forwards to it. The public fields keep the inputs the mapping was built from.
 */
package unnamed;

public final class RateCurve implements TimedFunction {
   public final double upperBound;
   public final double lowerBound;
   private final RangeMapping delegate;
   public final long duration;

   public RateCurve(double lowerBound, double upperBound, long duration) {
      this.lowerBound = lowerBound;
      this.upperBound = upperBound;
      this.duration = duration;
      this.delegate = new RangeMapping(this.lowerBound, this.upperBound, this.duration);
   }

   public double valueAt(long time) {
      return this.delegate.map(time);
   }
}
