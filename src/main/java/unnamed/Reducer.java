package unnamed;

/**
 * Summation of double values.
 * 
 */
public interface Reducer {
    /**
     * Get the summation of the entries.
     * 
     * @param x
     *            the {@code double[]} input.
     * @return The summation of the x.
     */
    double sum(double[] x);

    /**
     * Get the summation of the subarray from {@code begin} to {@code size}
     * 
     * @param x
     *            the {@code double[]} input.
     * @param begin
     *            the start index of summation, inclusive.
     * @param size
     *            the size of the summation array.
     * @return the summation of the subarray
     */
    double sumRange(double[] x, int begin, int size);
}
