package unnamed;

/**
 * Checks the sizes of an {@link IndexPairRange}.
 */
public final class Validator {
    private Validator() {
    }

    /**
     * Checks that {@code k} elements can be chosen from {@code n}: {@code 0 <= k <= n}.
     */
    public static void checkArguments(int n, int k) {
        if (n < k || k < 0) {
            throw new IllegalArgumentException(n + " " + k);
        }
    }
}
