/*
 * Wraps each real value as a Root with a zero imaginary part, keeping the order; an empty array
 * gives an empty array.
 */
package unnamed;

/**
 * Converts real coefficients to complex ones.
 */
public final class RootConverter {

    private RootConverter() {
    }

    public static Root[] toRoots(double[] values) {
        Root[] roots = new Root[values.length];
        for (int i = 0; i < values.length; i++) {
            roots[i] = new Root(values[i], 0.0);
        }
        return roots;
    }
}
