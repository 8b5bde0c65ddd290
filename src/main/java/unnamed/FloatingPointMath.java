/*
 * Static helpers compare float and double values within a count of units in the last place (ulps),
 * an absolute tolerance or a relative tolerance, and round values to a decimal scale. Every ulp
 * comparison funnels into equalsUlpsCore or equalsUlpsCoreFloat, which measure the distance
 * between raw bit patterns and reject NaN. The public wrappers add NaN-equals-NaN handling or a
 * tolerance fallback on top. Doubles are rounded through BigDecimal.setScale, while floats are
 * scaled by a power of ten and passed to roundWithMode as a magnitude. The class holds no mutable
 * state.
 */
package unnamed;

import java.math.BigDecimal;

public class FloatingPointMath {
   private static final double ZERO = 0.0D;
   public static final double EPSILON;
   private static final long EXPONENT_BIAS = 1023L;
   private static final int NEGATIVE_ZERO_FLOAT_BITS;
   private static final int POSITIVE_ZERO_FLOAT_BITS;
   public static final double MIN_NORMAL;
   private static final long SIGN_BIT_LONG = Long.MIN_VALUE;
   /**
    * Bit pattern of +0.0, the origin from which a positive value's ulp distance is counted when
    * signs differ.
    */
   private static final long POSITIVE_ZERO_BITS = Double.doubleToRawLongBits(0.0D);
   private static final int SIGN_BIT_INT = Integer.MIN_VALUE;
   /**
    * Bit pattern of -0.0; subtracting it from a negative value's bits leaves its magnitude bits,
    * which is its ulp distance below zero.
    */
   private static final long NEGATIVE_ZERO_BITS = Double.doubleToRawLongBits(-0.0D);

   public static boolean equalsUlpsFloat(float x, float y, int maxUlps) {
      // Non-NaN pairs go to the ulp test; otherwise the result is true only when both are NaN, and
      // false when exactly one is.
      return x == x && y == y?equalsUlpsCoreFloat(x, y, maxUlps):((x != x) ^ (y != y) ? false : true);
   }

   public static boolean equalsToleranceFloat(float x, float y, float tolerance) {
      // Two NaNs count as equal through equalsFloatDefault; otherwise the absolute difference
      // decides.
      return equalsFloatDefault(x, y) || MathUtils.abs(y - x) <= tolerance;
   }

   public static float roundFloatToScale(float x, int scale, int roundingMethod) throws MathArithmeticError, ArithmeticError {
      float sign = MathUtils.copySign(1.0F, x);
      // factor carries x's sign, so x * factor is the nonnegative magnitude scaled by 10^scale,
      // and dividing by factor restores the sign. Example: x = -1.25, scale 1, method 4 gives
      // factor -10, 12.5 rounds to 13, and the result is -1.3.
      float factor = (float)MathUtils.pow(10.0D, scale) * sign;
      return (float)roundWithMode((double)(x * factor), (double)sign, roundingMethod) / factor;
   }

   public static boolean equalsToleranceDouble(double x, double y, double tolerance) {
      return equalsDouble(x, y) || MathUtils.abs(y - x) <= tolerance;
   }

   public static boolean equalsRelativeDouble(double x, double y, double relativeTolerance) {
      // Values within one ulp, including +0.0 and -0.0, return early, which also keeps zero from
      // being divided by zero below.
      if(equalsUlpsCore(x, y, 1)) {
         return true;
      } else {
         double scale = MathUtils.max(MathUtils.abs(x), MathUtils.abs(y));
         // The error is relative to the larger magnitude: 100 and 101 give 1/101, about 0.0099.
         double relativeError = MathUtils.abs((x - y) / scale);
         return relativeError <= relativeTolerance;
      }
   }

   public static boolean equalsAbsoluteFloat(float x, float y, float absoluteTolerance) {
      return equalsUlpsCoreFloat(x, y, 1) || MathUtils.abs(y - x) <= absoluteTolerance;
   }

   public static int compareUlpsDouble(double x, double y, int maxUlps) {
      // Outside maxUlps the ordering uses <, so a NaN operand yields 1.
      return equalsUlpsCore(x, y, maxUlps)?0:(x < y?-1:1);
   }

   public static double roundHalfUpDouble(double x, int scale) {
      return roundDoubleToScale(x, scale, 4);
   }

   public static boolean equalsUlpsDouble(double x, double y, int maxUlps) {
      return x == x && y == y?equalsUlpsCore(x, y, maxUlps):((x != x) ^ (y != y) ? false : true);
   }

   public static int compareToleranceDouble(double x, double y, double tolerance) {
      return equalsAbsoluteDouble(x, y, tolerance)?0:(x < y?-1:1);
   }

   public static boolean equalsFloat(float x, float y) {
      return equalsUlpsCoreFloat(x, y, 1);
   }

   public static float roundHalfUpFloat(float x, int scale) {
      return roundFloatToScale(x, scale, 4);
   }

   public static boolean equalsDouble(double x, double y) {
      // Unlike equalsDoubleDefault, two NaNs compare equal here.
      return x == x && y == y?equalsUlpsCore(x, y, 1):((x != x) ^ (y != y) ? false : true);
   }

   public static boolean equalsFloatDefault(float x, float y) {
      return x == x && y == y?equalsUlpsCoreFloat(x, y, 1):((x != x) ^ (y != y) ? false : true);
   }

   public static boolean equalsDoubleDefault(double x, double y) {
      // Two NaNs return false, because the core rejects NaN.
      return equalsUlpsCore(x, y, 1);
   }

   // roundingMethod follows the BigDecimal.ROUND_* numbering
   private static double roundWithMode(double x, double sign, int roundingMethod) throws MathArithmeticError, ArithmeticError {
      // x is expected to be a nonnegative magnitude (see roundFloatToScale), so mode 0 rounds up
      // with ceil and mode 1 down with floor. Modes 2 and 3 use sign to decide which way the
      // magnitude must move to round toward positive or negative infinity.
      switch(roundingMethod) {
      case 0:
         if(x != MathUtils.floor(x)) {
            x = MathUtils.ceil(MathUtils.nextAfter(x, Double.POSITIVE_INFINITY));
         }
         break;
      case 1:
         x = MathUtils.floor(MathUtils.nextAfter(x, Double.NEGATIVE_INFINITY));
         break;
      case 2:
         x = sign == -1.0D?MathUtils.floor(MathUtils.nextAfter(x, Double.NEGATIVE_INFINITY)):MathUtils.ceil(MathUtils.nextAfter(x, Double.POSITIVE_INFINITY));
         break;
      case 3:
         x = sign == -1.0D?MathUtils.ceil(MathUtils.nextAfter(x, Double.POSITIVE_INFINITY)):MathUtils.floor(MathUtils.nextAfter(x, Double.NEGATIVE_INFINITY));
         break;
      case 4:
         // The value is nudged one ulp toward +infinity before its fractional part is tested, so a
         // scaled product lying one ulp below .5 still rounds up.
         x = MathUtils.nextAfter(x, Double.POSITIVE_INFINITY);
         double frac = x - MathUtils.floor(x);
         x = frac >= 0.5D?MathUtils.ceil(x):MathUtils.floor(x);
         break;
      case 5:
         x = MathUtils.nextAfter(x, Double.NEGATIVE_INFINITY);
         double frac1 = x - MathUtils.floor(x);
         x = frac1 > 0.5D?MathUtils.ceil(x):MathUtils.floor(x);
         break;
      case 6:
         double frac2 = x - MathUtils.floor(x);
         if(frac2 > 0.5D) {
            x = MathUtils.ceil(x);
         } else if(frac2 < 0.5D) {
            x = MathUtils.floor(x);
         } else {
            // Ties go to the even neighbor, because floor(x)/2 is integral only for an even floor:
            // 2.5 gives 2 and 3.5 gives 4.
            x = MathUtils.floor(x) / 2.0D == MathUtils.floor(MathUtils.floor(x) / 2.0D)?MathUtils.floor(x):MathUtils.ceil(x);
         }
         break;
      case 7:
         // Mode 7 demands a value that is already integral and throws otherwise.
         if(x != MathUtils.floor(x)) {
            throw new MathArithmeticError();
         }
         break;
      default:
         throw new ArithmeticError(LocalizedFormats.INVALID_ROUNDING_METHOD, roundingMethod, LabelStrings.getLabel(""), 2, MessageStrings.getMessage(""), 1, LabelStrings.getLabel(""), 3, MessageStrings.getMessage(""), 5, LabelStrings.getLabel(""), 6, MessageStrings.getMessage(""), 4, LabelStrings.getLabel(""), 7, MessageStrings.getMessage(""), 0);
      }

      return x;
   }

   public static boolean equalsAbsoluteDouble(double x, double y, double absoluteTolerance) {
      return equalsUlpsCore(x, y, 1) || MathUtils.abs(y - x) <= absoluteTolerance;
   }

   private FloatingPointMath() {
   }

   // values of opposite sign are compared by their ulp distances through zero
   public static boolean equalsUlpsCore(double a, double b, int maxUlps) {
      long xInt = Double.doubleToRawLongBits(a);
      long yInt = Double.doubleToRawLongBits(b);
      boolean isEqual;
      // With matching sign bits the raw patterns are ordered like the magnitudes, so their
      // difference is the ulp count.
      if(((xInt ^ yInt) & -9223372036854775808L) == 0L) {
         isEqual = MathUtils.abs(xInt - yInt) <= (long)maxUlps;
      } else {
         long deltaPlus;
         long deltaMinus;
         // Signs differ, and the negative value has the smaller signed pattern. deltaPlus is the
         // positive value's distance above +0.0 and deltaMinus the negative value's distance below
         // -0.0, and their sum must not exceed maxUlps. Example: +0.0 and -0.0 give 0 and 0, so
         // they are equal even with maxUlps 0.
         if(xInt < yInt) {
            deltaPlus = yInt - POSITIVE_ZERO_BITS;
            deltaMinus = xInt - NEGATIVE_ZERO_BITS;
         } else {
            deltaPlus = xInt - POSITIVE_ZERO_BITS;
            deltaMinus = yInt - NEGATIVE_ZERO_BITS;
         }

         if(deltaPlus > (long)maxUlps) {
            isEqual = false;
         } else {
            isEqual = deltaMinus <= (long)maxUlps - deltaPlus;
         }
      }

      // NaN operands are rejected here whatever their bit distance.
      return isEqual && !Double.isNaN(a) && !Double.isNaN(b);
   }

   public static double roundDoubleToScale(double x, int scale, int roundingMethod) {
      try {
         // Double.toString gives the shortest decimal that round-trips, so 2.675 is rounded as the
         // decimal 2.675 (HALF_UP to scale 2 gives 2.68) rather than as its slightly smaller
         // binary value. roundingMethod goes straight to setScale.
         double rounded = (new BigDecimal(Double.toString(x))).setScale(scale, roundingMethod).doubleValue();
         // A zero result is multiplied by x to take x's sign: -0.001 at scale 2 gives -0.0.
         return rounded == 0.0D?0.0D * x:rounded;
      } catch (NumberFormatException e) {
         // NaN and the infinities make the BigDecimal constructor throw; infinities come back
         // unchanged and NaN stays NaN.
         return Double.isInfinite(x)?x:Double.NaN;
      }
   }

   public static boolean equalsUlpsCoreFloat(float a, float b, int maxUlps) {
      int xInt = Float.floatToRawIntBits(a);
      int yInt = Float.floatToRawIntBits(b);
      boolean isEqual;
      // Same scheme as equalsUlpsCore, applied to 32-bit float patterns.
      if(((xInt ^ yInt) & Integer.MIN_VALUE) == 0) {
         isEqual = MathUtils.abs(xInt - yInt) <= maxUlps;
      } else {
         int deltaPlus;
         int deltaMinus;
         if(xInt < yInt) {
            deltaPlus = yInt - POSITIVE_ZERO_FLOAT_BITS;
            deltaMinus = xInt - NEGATIVE_ZERO_FLOAT_BITS;
         } else {
            deltaPlus = xInt - POSITIVE_ZERO_FLOAT_BITS;
            deltaMinus = yInt - NEGATIVE_ZERO_FLOAT_BITS;
         }

         if(deltaPlus > maxUlps) {
            isEqual = false;
         } else {
            isEqual = deltaMinus <= maxUlps - deltaPlus;
         }
      }

      return isEqual && !Float.isNaN(a) && !Float.isNaN(b);
   }

   public static double plusMinusRoundTrip(double x, double y) {
      // Evaluated left to right, so the rounding of x + y shows in the result: 1e16 and 1 give
      // 0.0, because 1e16 + 1 rounds back to 1e16.
      return x + y - x;
   }

   static {
      // Float zero patterns, used as origins by equalsUlpsCoreFloat.
      POSITIVE_ZERO_FLOAT_BITS = Float.floatToRawIntBits(0.0F);
      NEGATIVE_ZERO_FLOAT_BITS = Float.floatToRawIntBits(-0.0F);
      EPSILON = Double.longBitsToDouble(4368491638549381120L);
      MIN_NORMAL = Double.longBitsToDouble(4503599627370496L);
   }
}
