/*
 * Compares combinations of k indices below n by their sorted indices, largest first, so the order
 * of the elements within each array does not matter.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Orders the combinations of an {@link IndexPairRange}: {@code k} distinct indices below {@code n}, compared
 * from their largest index down.
 */
public class ComparatorImpl implements Comparator<int[]>, Serializable {
    private static final long serialVersionUID = 1L;
    private final int n;
    private final int k;

    public ComparatorImpl(int n, int k) {
        this.n = n;
        this.k = k;
    }

    @Override
    public int compare(int[] c1, int[] c2) {
        if (c1.length != k || c2.length != k) {
            throw new IllegalArgumentException(c1.length + " " + c2.length);
        }
        // Sorting clones leaves the caller's arrays untouched. With k=2, {3,0} and {1,3} sort to
        // {0,3} and {1,3}; they tie at 3, then 0<1 gives -1.
        int[] s1 = c1.clone();
        int[] s2 = c2.clone();
        Arrays.sort(s1);
        Arrays.sort(s2);
        for (int i = k - 1; i >= 0; i--) {
            // An index is range-checked only when the loop reaches it, so a difference higher up
            // returns before the lower indices are checked.
            if (s1[i] < 0 || s1[i] >= n || s2[i] < 0 || s2[i] >= n) {
                throw new IllegalArgumentException(s1[i] + " " + s2[i]);
            }
            if (s1[i] != s2[i]) {
                return s1[i] < s2[i] ? -1 : 1;
            }
        }
        return 0;
    }
}
