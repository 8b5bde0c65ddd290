package unnamed;

/**
 * A matrix-valued function of several variables.
 */
public interface DataIterator {
    double[][] evaluate(double[] point);
}
