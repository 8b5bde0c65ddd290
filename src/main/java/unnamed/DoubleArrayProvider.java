package unnamed;

/**
 * Gives its data as an array of doubles.
 */
public interface DoubleArrayProvider {
    double[] getData();
}
