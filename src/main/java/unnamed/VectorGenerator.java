package unnamed;

/**
 * Gives vectors one after another (random points, samples).
 */
public interface VectorGenerator {
    double[] nextVector();
}
