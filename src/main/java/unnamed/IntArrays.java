package unnamed;

import java.util.Arrays;

/**
 * Helpers for arrays of ints.
 */
public final class IntArrays {

    private IntArrays() {
    }

    /** {0, 1, ..., n - 1}. */
    public static int[] identity(int n) {
        final int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i;
        }
        return values;
    }

    /** Puts the values in a random order (Fisher-Yates). */
    public static void shuffle(int[] values, RandomSource random) {
        for (int i = values.length - 1; i > 0; i--) {
            final int j = random.nextInt(i + 1);
            final int t = values[i];
            values[i] = values[j];
            values[j] = t;
        }
    }

    /** The first k values. */
    public static int[] first(int[] values, int k) {
        return Arrays.copyOf(values, k);
    }
}
