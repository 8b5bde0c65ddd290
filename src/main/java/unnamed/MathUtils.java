/*
 * Static wrappers that hand each call to java.lang.Math, or do plain arithmetic, with the same
 * results for every input. The constructor is protected, so subclasses can inherit the functions
 * while neither this class nor they need instances. Several entries share one result under
 * different names: m with abs(int), larger with max(double), N with exp and K with log.
 */
package unnamed;

/**
 * The elementary functions that the maths classes call, each handed on to java.lang.Math.
 */
public class MathUtils {

    protected MathUtils() {
    }

    /**
     * Math.abs leaves Integer.MIN_VALUE negative because its positive counterpart does not fit in
     * an int; the long overload does the same with Long.MIN_VALUE.
     */
    public static int abs(int x) {
        return Math.abs(x);
    }

    public static long abs(long x) {
        return Math.abs(x);
    }

    public static float abs(float x) {
        return Math.abs(x);
    }

    public static double abs(double x) {
        return Math.abs(x);
    }

    public static int m(int x) {
        return Math.abs(x);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static long max(long a, long b) {
        return Math.max(a, b);
    }

    /**
     * Math.max gives NaN if either argument is NaN and ranks 0.0 above -0.0; larger and the double
     * min keep the same rules.
     */
    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    public static double larger(double a, double b) {
        return Math.max(a, b);
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static long min(long a, long b) {
        return Math.min(a, b);
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    public static double sqrt(double x) {
        return Math.sqrt(x);
    }

    public static double hypot(double x, double y) {
        return Math.hypot(x, y);
    }

    public static double pow(double x, double y) {
        return Math.pow(x, y);
    }

    public static double exp(double x) {
        return Math.exp(x);
    }

    public static double N(double x) {
        return Math.exp(x);
    }

    /**
     * Stays accurate for x near zero, where exp(x) - 1 would lose digits to cancellation.
     */
    public static double expm1(double x) {
        return Math.expm1(x);
    }

    public static double log(double x) {
        return Math.log(x);
    }

    /**
     * Like log, this gives NaN for negative input and negative infinity for zero.
     */
    public static double K(double x) {
        return Math.log(x);
    }

    /**
     * For tiny x, log1p(1e-20) gives 1e-20, while log(1 + 1e-20) gives 0 because 1 + 1e-20 rounds
     * to 1.
     */
    public static double log1p(double x) {
        return Math.log1p(x);
    }

    public static double floor(double x) {
        return Math.floor(x);
    }

    public static double ceil(double x) {
        return Math.ceil(x);
    }

    /**
     * Halves round up, e.g. 2.5 gives 3 and -2.5 gives -2; NaN gives 0, and values past the long
     * range clamp to Long.MIN_VALUE or Long.MAX_VALUE.
     */
    public static long roundToLong(double x) {
        return Math.round(x);
    }

    public static double sin(double x) {
        return Math.sin(x);
    }

    public static double cos(double x) {
        return Math.cos(x);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float copySign(float magnitude, float sign) {
        return Math.copySign(magnitude, sign);
    }

    public static double copySign(double magnitude, double sign) {
        return Math.copySign(magnitude, sign);
    }

    public static double ulp(double x) {
        return Math.ulp(x);
    }

    public static double nextAfter(double start, double direction) {
        return Math.nextAfter(start, direction);
    }

    public static double identity(double x) {
        return x;
    }

    /** The value rounded to the nearest integer, halves to the even one. */
    public static double transform(double x) {
        // For example, 2.5 gives 2.0 and 3.5 gives 4.0, whereas roundToLong gives 3 and 4.
        return Math.rint(x);
    }

    /**
     * A zero divisor yields an infinity or NaN, not an exception.
     */
    public static double divide(double a, double b) {
        return a / b;
    }

    public static double subtract(double a, double b) {
        return a - b;
    }
}
