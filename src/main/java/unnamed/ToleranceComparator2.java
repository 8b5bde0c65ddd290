/*
 * Abstract base for checks on a previous and a current PAIR at a given iteration. It holds an
 * absolute and a relative epsilon, and subclasses define accepts.
 */
package unnamed;

@Deprecated
public abstract class ToleranceComparator2<PAIR> implements PairPredicate<PAIR> {
   private final double absoluteEpsilon;
   @Deprecated
   private static final double DEFAULT_RELATIVE_EPSILON;
   @Deprecated
   private static final double DEFAULT_ABSOLUTE_EPSILON;
   private final double relativeEpsilon;

   static {
      // The no-argument constructor uses these defaults: relative is 100 times MIN_NORMAL and
      // absolute is 100 times EPSILON.
      DEFAULT_RELATIVE_EPSILON = 100.0D * FloatingPointMath.MIN_NORMAL;
      DEFAULT_ABSOLUTE_EPSILON = 100.0D * FloatingPointMath.EPSILON;
   }

   public double getAbsoluteEpsilon() {
      return this.absoluteEpsilon;
   }

   @Deprecated
   public ToleranceComparator2() {
      this.absoluteEpsilon = DEFAULT_ABSOLUTE_EPSILON;
      this.relativeEpsilon = DEFAULT_RELATIVE_EPSILON;
   }

   public double getRelativeEpsilon() {
      return this.relativeEpsilon;
   }

   public abstract boolean accepts(int iteration, PAIR previous, PAIR current);

   public ToleranceComparator2(double absoluteEpsilon, double relativeEpsilon) {
      this.absoluteEpsilon = absoluteEpsilon;
      this.relativeEpsilon = relativeEpsilon;
   }
}
