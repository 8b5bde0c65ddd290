package unnamed;

/**
 * A vector that hands out its components.
 */
public interface VectorValues {
    double[] getValues();
}
