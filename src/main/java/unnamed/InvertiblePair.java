package unnamed;

/**
 * A function together with its inverse.
 */
public interface InvertiblePair {

    double forward(double x);

    double inverse(double y);
}
