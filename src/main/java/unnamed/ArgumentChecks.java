package unnamed;

/**
 * Checks of arguments that fail with the JDK's exceptions.
 */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    /** @throws IllegalArgumentException if the condition is false */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** @throws NullPointerException if o is null */
    public static <T> T checkNotNull(T o) {
        if (o == null) {
            throw new NullPointerException();
        }
        return o;
    }
}
