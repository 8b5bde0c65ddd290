package unnamed;

/**
 * Argument checks and small helpers of the maths classes, and string methods that hand back
 * their argument.
 */
public class Checks {
    /** @throws NullArgumentException2 if o is null */
    public static void checkNotNull(Object o) throws NullArgumentException2 {
        if (o == null) {
            throw new NullArgumentException2();
        }
    }

    /** @throws NullArgumentException2 if o is null */
    public static void notNull(Object o) throws NullArgumentException2 {
        checkNotNull(o);
    }

    /** @throws NullArgumentException2 if o is null */
    public static void requireNonNull(Object o) throws NullArgumentException2 {
        checkNotNull(o);
    }

    /** The magnitude of the first value with the sign of the second (a zero second counts as positive). */
    public static int copySign(int magnitude, int sign) {
        return (magnitude >= 0 && sign >= 0) || (magnitude < 0 && sign < 0) ? magnitude : -magnitude;
    }

    public static int hash(double value) {
        return Double.hashCode(value);
    }

    /** a reduced into [offset, offset + period) and shifted by -offset: a - period * floor((a - offset) / period) - offset. */
    public static double reflect(double a, double period, double offset) {
        final double p = Math.abs(period);
        return a - p * Math.floor((a - offset) / p) - offset;
    }

    /** The same reduction as {@link #reflect(double, double, double)}. */
    public static double rescale(double a, double period, double offset) {
        return reflect(a, period, offset);
    }

    /** The smaller of two field elements by their real values (a when they are equal). */
    public static <T extends FieldElement2<T>> T min(T a, T b) {
        return b.getReal() < a.getReal() ? b : a;
    }

    /** The greater of two field elements by their real values (a when they are equal). */
    public static <T extends FieldElement2<T>> T max(T a, T b) {
        return b.getReal() > a.getReal() ? b : a;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String describe(Object s) {
        return (String) s;
    }
}
