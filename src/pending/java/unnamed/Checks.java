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
