package unnamed;

/**
 * A vector-valued function of one variable.
 */
public interface SampleSource {
    double[] valuesAt(double x);
}
