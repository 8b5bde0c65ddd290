/*
 * Rounds a value away from zero to an even integer, keeping zero as zero and handling negatives by
 * mirroring them through the positive case.
 */
package unnamed;

public final class EvenRounder extends UnaryFunction2 {
  private static final long EVEN_MASK = -2L;

  @Override
  public double compute(double value) {
    if(value == 0.0D) {
      return 0.0D;
    } else {
      long rounded;
      if(value > 0.0D) {
        rounded = ceilToEven(value);
      } else {
        rounded = -ceilToEven(-value);
      }

      return (double)rounded;
    }
  }

  // rounds a positive value up to the next even integer
  private static long ceilToEven(double value) {
    // Clearing the low bit after truncation turns 5.3 into 5 and then 4; since 4 is not 5.3 the
    // result is 6, while 4.0 stays 4.
    long even = (long)value & -2L;
    return even == value?even:even + 2L;
  }
}
