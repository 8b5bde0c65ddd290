/*
 * Numeric condition that accepts values strictly below a fixed threshold.
 */
package unnamed;

public final class BelowThresholdFilter extends NumericCondition {
   @Override
   public boolean test(double value) {
      // A value equal to the threshold fails, and so does NaN, because any comparison with NaN is
      // false.
      return value < this.threshold;
   }

   public final double threshold;

   public BelowThresholdFilter(double threshold) {
      super();
      this.threshold = threshold;
   }
}
