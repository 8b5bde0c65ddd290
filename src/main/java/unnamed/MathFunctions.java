/*
 * Deprecated interface declaring assorted numeric operations without implementations, plus static
 * helpers: most forward to java.lang.Math, while pow computes integer powers itself.
 */
package unnamed;

import java.util.Collection;

@Deprecated
public interface MathFunctions {
  
    String formatIndex(int index) throws ParametricDistribution;
   
    long computeLongPair(long first, long second) throws NumericInterval;
   
    Object[] selectFromCollection(Collection<?> targetCollection, int index) throws NumericInterval, ParametricDistribution;
   
    double computeDoublePair(double first, double second) throws NumericInterval, NullArgumentException, ConvergenceException;
   
    int[] buildIntArray(int length, int startIndex) throws NumericInterval, ParametricDistribution;
   
    double evaluateDoubleFlag(double first, double second, boolean flag) throws NumericInterval, NullArgumentException, ConvergenceException;
    
    int combineInts(int first, int second) throws NumericInterval;
    
    int reduceInts(int first, int second) throws NumericInterval;
    
    double transformDouble(double value) throws ParametricDistribution;
    
    long toLong(double value) throws ParametricDistribution;
   
    long combineLongs(long first, long second) throws NumericInterval;
   
    double combineDoubles(double first, double second) throws ParametricDistribution;
  
    String formatIntValue(int number) throws ParametricDistribution;

    static double abs(double x) {
        return Math.abs(x);
    }

    static double sqrt(double x) {
        return Math.sqrt(x);
    }

    static double cbrt(double x) {
        return Math.cbrt(x);
    }

    static double ulp(double x) {
        return Math.ulp(x);
    }

    static double max(double a, double b) {
        return Math.max(a, b);
    }

    static double min(double a, double b) {
        return Math.min(a, b);
    }

    /** x raised to an integer power by repeated squaring; a negative power gives the reciprocal. */
    static double pow(double x, int n) {
        // Widening to long before negating lets Integer.MIN_VALUE become 2147483648 instead of
        // wrapping back to a negative int.
        long e = n;
        boolean negative = e < 0;
        if (negative) {
            e = -e;
        }
        double result = 1.0;
        double base = x;
        // Each pass multiplies base into result when the low bit of e is set, then squares base;
        // for x = 3 and n = 5 (binary 101) result goes 3, 3, 243 over three passes.
        while (e != 0) {
            if ((e & 1) != 0) {
                result *= base;
            }
            base *= base;
            e >>= 1;
        }
        // n = 0 gives 1 for any x; pow(2, -3) is 1/8, and zero x with negative n gives infinity by
        // IEEE division.
        return negative ? 1.0 / result : result;
    }
}
