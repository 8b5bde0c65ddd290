package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Particle filtering interpolation.
 *
 */
public class ParticleFilter {
    /** Maximum number of particles. */
    private final int size;

    /** Dimension of the multivariate sample points. */
    private final int dimension;

    /**
     * The particles (each particle is a sample point added to the regression
     * model).
     */
    private final List<DoubleArray> particles;

    /** Weighted sample points (particle weight + point evaluation). */
    private final List<DoublePoint> weights;

    /**
     * Largest fraction of zero-weight particles for which the weighted mean
     * is returned.
     */
    private final double ratio;

    /** Weight a particle must exceed to be updated. */
    private final double threshold;

    /** Estimate returned when too many particles have a zero weight. */
    private final double fillValue;

    /**
     * Constructor. Creates an empty instance, that one will have to populate by
     * calling the {@link #addParticle(double[],boolean)} method.
     * @param dimension Dimension of the samples.
     * @param maxParticles Number of particles used to determine the estimate.
     * @param minValidParticles Largest fraction of zero-weight particles for
     * which the weighted mean is returned.
     * @param particleThreshold Weight a particle must exceed to be updated.
     * @param fillValue Estimate returned when too many particles have a zero
     * weight.
     * @exception ParametricDistribution if {@code maxParticles <= 0}.
     * @exception ParametricDistribution if {@code dimension <= 0}.
     * @exception RangeException if
     * {@code minValidParticles < 0 || > 1}.
     * @exception NotPositiveException if {@code particleThreshold < 0}.
     */
    public ParticleFilter(final int dimension, final int maxParticles,
                               final double minValidParticles,
                               final double particleThreshold,
                               final double fillValue) {
        if (dimension <= 0) {
            throw new ParametricDistribution(dimension);
        }

        if (maxParticles <= 0) {
            throw new ParametricDistribution(maxParticles);
        }

        if (minValidParticles < 0 || minValidParticles > 1) {
            throw new RangeException(minValidParticles,
                                                     Integer.valueOf(0),
                                                     Integer.valueOf(1));
        }

        if (particleThreshold < 0) {
            throw new NotPositiveException(particleThreshold);
        }

        this.dimension = dimension;
        this.size = maxParticles;
        this.ratio = minValidParticles;
        this.threshold = particleThreshold;
        this.fillValue = fillValue;

        particles = new ArrayList<DoubleArray>(maxParticles);
        weights = new ArrayList<DoublePoint>(maxParticles);
    }

    /**
     * Creates an instance filled with {@code maxParticles} particles taken
     * from the given generator.
     * @param dimension Dimension of the samples.
     * @param maxParticles Number of particles used to determine the estimate.
     * @param minValidParticles Largest fraction of zero-weight particles for
     * which the weighted mean is returned.
     * @param particleThreshold Weight a particle must exceed to be updated.
     * @param fillValue Estimate returned when too many particles have a zero
     * weight.
     * @param generator Source of the particles.
     */
    public ParticleFilter(final int dimension, final int maxParticles,
                               final double minValidParticles,
                               final double particleThreshold,
                               final double fillValue,
                               final VectorGenerator generator) {
        this(dimension, maxParticles, minValidParticles, particleThreshold, fillValue);
        for (int i = 0; i < maxParticles; i++) {
            addParticle(generator.nextVector(), false);
        }
    }

    /**
     * Compute the weighted mean of the values of the points having non-zero
     * weights.
     * @return the weighted mean or {@link #fillValue}.
     */
    private double weightedMean() {
        int emptyPoints = 0;

        double numerator = 0.0;
        double denominator = 0.0;

        for (final DoublePoint p : weights) {
            final double w = p.getX();

            if (w != 0) {
                numerator += w * p.getY();
                denominator += w;
            } else {
                ++emptyPoints;
            }
        }

        final double emptyFraction = emptyPoints / (double) weights.size();

        return emptyFraction <= ratio ? numerator / denominator : fillValue;
    }

    /**
     * Copy constructor. The created instance is independent of its original.
     * Note that the samples are shared between this instance and the original.
     *
     * @param other Instance to copy.
     */
    public ParticleFilter(ParticleFilter other) {
        dimension = other.dimension;
        size = other.size;
        ratio = other.ratio;
        threshold = other.threshold;
        fillValue = other.fillValue;

        particles = other.particles;
        weights = new ArrayList<DoublePoint>(size);
        for (final DoublePoint p : other.weights) {
            weights.add(new DoublePoint(p.getX(), p.getY()));
        }
    }

    /**
     * Gets the maximum number of particles used to determine the estimate.
     * @return the maximum number of particles.
     */
    public int getSize() {
        return size;
    }

    /**
     * Add a sample point to the regression data set.
     * @param point Sample point.
     * @param copy Whether to copy (or not) the {@code point} entries to a
     * new array.
     * @throws DimensionMismatchException if the size of the array is greater
     * than the dimension.
     * @throws ArgumentException if the sample is full.
     */
    public void addParticle(final double[] point,
                                         boolean copy) {
        if (particles.size() >= size) {
            throw new ArgumentException(size);
        }

        if (point.length > dimension) {
            throw new DimensionMismatchException(point.length,
                                                             dimension);
        }

        particles.add(new DoubleArray(copy ?
                                                       point.clone() : point));
        weights.add(new DoublePoint(0, 0));
    }

    /**
     * Reset the weights (to zero).
     */
    private void resetWeights() {
        for (int i = 0; i < weights.size(); i++) {
            weights.set(i, new DoublePoint(0, 0));
        }
    }

    public static String decode(Object str) {
        String decrypted;
        int xoreValHigh = 5, xoreValLow = 2;
        int xoreIndex = (xoreValLow ^ xoreValHigh) << 4 ^ (xoreValLow ^ xoreValHigh);
        decrypted = (String) str;
        int length = decrypted.length();
        char b[] = new char[length];
        int index = length - 1;

        while (index >= 0) {
            b[index] = (char) (decrypted.charAt(index--) ^ xoreValLow << 3);
            if (index < 0) {
                break;
            } else {
                b[index] = (char) (decrypted.charAt(index--) ^ ((3 ^ xoreValHigh) << 4 ^ xoreValHigh << 1));
            }
        }
        return new String(b);

    }

    /**
     * Update the weights of the particles. The {@code point} is compared to
     * each particle and, when their dot product is positive, a weight equal to
     * that product times {@code s} is computed. A particle takes the new
     * weight and value only if the weight exceeds both the
     * {@link #threshold} and its current weight.
     *
     * @param point Sample point.
     * @param v Value of the function at the {@code point}.
     * @param s Scaling parameter.
     */
    private void updateWeights(final double[] point,
                                            final double v, final double s) {
        for (int i = 0; i < weights.size(); i++) {
            final double[] p = particles.get(i).getValues();
            final double dot = ArrayChecks.dot(p, point);

            if (dot > 0) {
                final double w = dot * s;

                if (w > threshold &&
                        w > weights.get(i).getX()) {
                    weights.set(i, new DoublePoint(w, v));
                }
            }
        }
    }

    public int getDimension() {
        return dimension;
    }

    /**
     * Get an estimate at the given {@code point}.
     * <p>
     * If a sample lies closer than {@code epsilon} to the point, its value is
     * returned. Otherwise each sample updates the particle weights with the
     * scale {@code r^-scaling}, {@code r} being its distance to the point, and
     * the weighted mean of the particle values is returned.
     * </p>
     *
     * @param point Sample point.
     * @param covarianceFactors Sample points.
     * @param covarianceValues Values at the sample points.
     * @param scaling Scaling parameter.
     * @param epsilon Distance below which a sample value is returned as is.
     * @return an estimate at {@code point}.
     * @exception NotPositiveException if {@code scaling < 0}.
     *
     * @see #getSize()
     */
    public double estimate(final double[] point,
                             final double[][] covarianceFactors,
                             final double[] covarianceValues,
                             final double scaling,
                             final double epsilon) {
        if (scaling < 0) {
            throw new NotPositiveException(scaling);
        }

        resetWeights();

        final int freeParticles = covarianceFactors.length;

        for (int i = 0; i < freeParticles; i++) {
            // Residual.
            final double[] delta = ArrayChecks.difference(covarianceFactors[i],
                                                                  point);
            final double r = ArrayChecks.norm(delta);
            if (MathUtils.abs(r) < epsilon) {
                // No need to interpolate, as the interpolant is an existing sample point.
                return covarianceValues[i];
            }

            final double w = MathUtils.pow(r, -scaling);
            updateWeights(delta, covarianceValues[i], w);
        }

        // Compute estimate.
        return weightedMean();
    }

    public ParticleFilter copy() {
        return new ParticleFilter(this);
    }
}
