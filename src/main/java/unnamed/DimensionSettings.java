/*
 * Produces random unit vectors of a fixed dimension by drawing Gaussian coordinates and scaling
 * them to length one, which spreads the directions evenly over the sphere.
 */
package unnamed;

import java.util.Random;

/**
 * Gives random unit vectors of a dimension, spread evenly over the sphere.
 */
public class DimensionSettings implements VectorGenerator {

    private final int dimension;

    private final Random random = new Random();

    public DimensionSettings(int dimension) {
        this.dimension = dimension;
    }

    public double[] nextVector() {
        final double[] v = new double[dimension];
        double norm2 = 0;
        do {
            norm2 = 0;
            for (int i = 0; i < dimension; i++) {
                v[i] = random.nextGaussian();
                norm2 += v[i] * v[i];
            }
        } while (norm2 == 0);
        final double inv = 1 / Math.sqrt(norm2);
        for (int i = 0; i < dimension; i++) {
            v[i] *= inv;
        }
        return v;
    }
}
