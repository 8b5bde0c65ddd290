/*
 * Draws random values from many distributions using two lazily created generators: a secure one
 * (rng), built from SecureRandom or from a named algorithm and provider via useAlgorithm, and a
 * default one (defaultRng), taken from the constructor or made as a DefaultContext. Most sampling
 * methods wrap the default generator in a fresh distribution per call and take one sample;
 * combineInts, combineLongs and formatIntValue use the secure one. Ranges and sizes are checked
 * before any draw and rejected with the library's exceptions. Each seeding method acts on the
 * generator it names, creating it first if needed.
 */
package unnamed;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Collection;

public class SecureRandomSource implements MathFunctions, Serializable {
    /**
     * Secure generator; stays null until getRng or useAlgorithm sets it, and useAlgorithm replaces
     * any existing one.
     */
    private RandomSource rng = null;

    /**
     * Default generator; null unless passed to the constructor, otherwise created on first use by
     * getDefaultRng.
     */
    private RandomSource defaultRng = null;

    private static final long serialVersionUID = -626730818244969716L;

    public SecureRandomSource()
    {}

    public SecureRandomSource(RandomSource rng) {
        this.defaultRng = rng;
    }

    /**
     * If the algorithm or provider lookup throws, the exception propagates before the assignment,
     * so the previous generator stays in place.
     */
    public void useAlgorithm(String algorithm, String provider)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        rng = Hashing.fromRandom(SecureRandom.getInstance(algorithm, provider));
    }

    /**
     * Each sampler from here through sampleZipf builds a new distribution over the shared default
     * generator for a single draw, so seeding through setSeed affects all of them.
     */
    public double sampleBeta(double alpha, double beta) {
        BetaDistribution beta_dist = new BetaDistribution(
                getDefaultRng(),
                alpha,
                beta,
                1e-09);
        return beta_dist.sample();
    }

    public double sampleCauchy(double median, double scale) {
        CauchyDistribution cauchy_dist = new CauchyDistribution(
                getDefaultRng(),
                median,
                scale,
                1e-09);
        return cauchy_dist.sample();
    }

    public double sampleChiSquared(double df) {
        ChiSquaredDistribution chi_squared_dist = new ChiSquaredDistribution(
                getDefaultRng(),
                df,
                1e-09);
        return chi_squared_dist.sample();
    }

    public double sampleExponential(double mean) throws ParametricDistribution {
        ExponentialDistribution exponential_dist = new ExponentialDistribution(getDefaultRng(),
                mean,
                1e-09);
        return exponential_dist.sample();
    }

    public double sampleFisher(double numerator_degrees_of_freedom, double denominator_degrees_of_freedom)
            throws ParametricDistribution {
        FisherFDistribution f_dist = new FisherFDistribution(
                getDefaultRng(),
                numerator_degrees_of_freedom,
                denominator_degrees_of_freedom,
                1e-09);
        return f_dist.sample();
    }

    public double sampleGamma(double shape, double scale) throws ParametricDistribution {
        GammaDistribution gamma_dist = new GammaDistribution(getDefaultRng(),
                shape,
                scale,
                1e-09);
        return gamma_dist.sample();
    }

    public int sampleHypergeometric(
            int population_size,
            int number_of_successes,
            int sample_size) throws InvalidCountException, ParametricDistribution, NumericInterval {
        HypergeometricDistribution hypergeometric_dist = new HypergeometricDistribution(getDefaultRng(),
                population_size,
                number_of_successes,
                sample_size);
        return hypergeometric_dist.sample();
    }

    public double sampleLogistic(double median, double scale) throws ParametricDistribution {
        LogisticDistribution logistic_dist = new LogisticDistribution(
                getDefaultRng(),
                median,
                scale,
                1e-09);
        return logistic_dist.sample();
    }

    public double transformDouble(double scale) throws ParametricDistribution {
        LogNormalDistribution lognormal_dist = new LogNormalDistribution(getDefaultRng(),
                scale,
                1e-09);
        return lognormal_dist.sample();
    }

    /**
     * Discrete sampler; like the hypergeometric, negative binomial and Zipf ones it passes no
     * 1e-09 argument.
     */
    public int sampleBinomial(int number_of_trials, double probability_of_success) {
        BinomialDistribution binomial_dist = new BinomialDistribution(getDefaultRng(),
                number_of_trials,
                probability_of_success);
        return binomial_dist.sample();
    }

    /**
     * Uses the nested PoissonDistribution below, which as a member class shadows any same-named
     * class of the package; 1e-12 and 10000000 become its epsilon and iteration cap, and the int
     * sample widens to long.
     */
    public long toLong(double mean) throws ParametricDistribution {
        PoissonDistribution poisson_dist = new PoissonDistribution(
                getDefaultRng(),
                mean,
                1e-12,
                10000000);
        return poisson_dist.sample();
    }

    public int sampleNegativeBinomial(int number_of_successes, double probability_of_success)
            throws ParametricDistribution, ProbabilityRangeException {
        NegativeBinomialDistribution neg_binomial_dist = new NegativeBinomialDistribution(getDefaultRng(),
                number_of_successes,
                probability_of_success);
        return neg_binomial_dist.sample();
    }

    public int sampleZipf(int sample, double exponent) throws ParametricDistribution {
        ZipfDistribution zipf_dist = new ZipfDistribution(getDefaultRng(), sample, exponent);
        return zipf_dist.sample();
    }

    /** Uniform value in [0, maxPlusOne), rejecting draws from the incomplete top range. */
    private static long boundedLong(RandomSource rand, long maxPlusOne) throws IllegalArgumentException {
        // Non-positive bounds go straight to the exception; the callers in this class reach here
        // only with positive spans of at least Integer.MAX_VALUE.
        if (maxPlusOne > 0) {
            byte[] bytes = new byte[8];
            long bits;
            long val;
            // The loop rejects draws from the last, incomplete block: bits - val is the start of
            // the block of maxPlusOne values holding bits, and if adding maxPlusOne - 1 to it
            // overflows below zero, that block is cut short by Long.MAX_VALUE and would favor
            // small remainders.
            do {
                rand.nextBytes(bytes);
                bits = 0L;
                for (byte b : bytes) {
                    // Packs the eight bytes big-endian into one long, masking each byte to 0..255
                    // so sign extension does not fill the higher bits with ones.
                    bits = (bits << 8) | (((long) b) & 0xffL);
                }
                // Clearing the sign bit leaves a uniform value in [0, 2^63).
                bits &= 0x7fffffffffffffffL;
                val = bits % maxPlusOne;
            } while (bits - val + (maxPlusOne - 1L) < 0L);
            return val;
        } else {
            throw new ParametricDistribution(maxPlusOne);
        }
    }

    /**
     * Uniform int between minimum and maximum from the secure generator; reduceInts below is the
     * same draw over the default generator.
     */
    public int combineInts(int minimum, int maximum) throws NumericInterval {
        return new UniformIntegerDistribution(getRng(), minimum, maximum).sample();
    }

    public int reduceInts(int minimum, int maximum) throws NumericInterval {
        return new UniformIntegerDistribution(getDefaultRng(), minimum, maximum).sample();
    }

    /**
     * Scales a standard normal draw: mean 10, deviation 2 and a draw of 0.5 give 11. A deviation
     * of zero or less is rejected before drawing.
     */
    public double combineDoubles(double mean, double standard_deviation) throws ParametricDistribution {
        if (standard_deviation <= 0) {
            throw new ParametricDistribution(
                    LocalizedFormats.STANDARD_DEVIATION_NOT_POSITIVE,
                    standard_deviation);
        }

        return getDefaultRng().nextGaussian() * standard_deviation + mean;
    }

    /**
     * Same as evaluateDoubleFlag with the flag false.
     */
    public double computeDoublePair(double minimum, double maximum)
            throws NumericInterval, NullArgumentException, ConvergenceException {
        return evaluateDoubleFlag(minimum, maximum, false);
    }

    /**
     * Inclusive long range from the default generator; the method is chosen by how many values the
     * range holds.
     */
    public long computeLongPair(long minimum, long maximum) throws NumericInterval {
        if (minimum >= maximum) {
            throw new NumericInterval(
                    LocalizedFormats.LOWER_NOT_BELOW_UPPER,
                    minimum,
                    maximum,
                    false);
        }

        // The +1 makes both ends reachable; it wraps to zero or below only when the range holds
        // more than Long.MAX_VALUE values, e.g. minimum Long.MIN_VALUE and maximum 0 give
        // Long.MIN_VALUE + 1.
        final long span = maximum - minimum + 1L;
        if (span <= 0) {
            RandomSource rand = getDefaultRng();
            // For such wide ranges raw longs are drawn until one falls inside; more than half of
            // all longs do, so few draws are needed on average.
            for (;;) {
                long in = rand.nextLong();
                if (in >= minimum && in <= maximum) {
                    return in;
                }
            }
        } else if (span < Integer.MAX_VALUE) {
            // Spans below Integer.MAX_VALUE fit an int bound for nextInt; e.g. 5 to 9 gives span
            // 5, added to 5.
            return minimum + getDefaultRng().nextInt((int) span);
        } else {
            // Larger positive spans use boundedLong's rejection sampling over 63 random bits.
            return minimum + boundedLong(getDefaultRng(), span);
        }
    }

    public long combineLongs(long lower, long upper) throws NumericInterval {
        if (lower >= upper) {
            throw new NumericInterval(
                    LocalizedFormats.LOWER_NOT_BELOW_UPPER,
                    lower,
                    upper,
                    false);
        }

        // Same steps as computeLongPair, but every value comes from the secure generator.
        RandomSource rand = getRng();
        final long span = upper - lower + 1L;
        if (span <= 0) {
            for (;;) {
                long in = rand.nextLong();
                if (in >= lower && in <= upper) {
                    return in;
                }
            }
        } else if (span < Integer.MAX_VALUE) {
            return lower + rand.nextInt((int) span);
        } else {
            return lower + boundedLong(rand, span);
        }
    }

    /**
     * Random hex string cut to bits characters, built from random bytes of the default generator;
     * zero or negative lengths are rejected.
     */
    public String formatIndex(int bits) throws ParametricDistribution {
        if (bits <= 0) {
            throw new ParametricDistribution(LocalizedFormats.LENGTH_NOT_POSITIVE, Integer.valueOf(bits));
        }

        RandomSource rand = getDefaultRng();

        StringBuilder result = new StringBuilder();

        // Each byte yields up to two hex digits, so bits/2+1 bytes are drawn before the cut; e.g.
        // bits 5 takes 3 bytes, up to 6 digits, and substring keeps 5.
        byte[] bytes = new byte[bits / 2 + 1];
        rand.nextBytes(bytes);
        for (int i = 0; i < bytes.length; i++) {
            Integer x = (int) bytes[i];
            // Adding 0x80 shifts the signed byte from -128..127 into 0..255 before hex formatting.
            String hex = Integer.toHexString(x.intValue() + 0x80);
            if (hex.length() == 1) {
                hex = "" + hex;
            }
            result.append(hex);
        }
        return result.toString().substring(0, bits);
    }

    /**
     * Hex string of length characters made by hashing random bytes from the secure generator.
     */
    public String formatIntValue(int length) throws ParametricDistribution {
        if (length <= 0) {
            throw new ParametricDistribution(
                    LocalizedFormats.LENGTH_NOT_POSITIVE,
                    Integer.valueOf(length));
        }

        RandomSource rand = getRng();

        MessageDigest shaAlgo = null;

        try {
            // A missing digest algorithm is rethrown as MathLibraryException.
            shaAlgo = MessageDigest.getInstance(FormatString.decodeText(""));
        } catch (NoSuchAlgorithmException e) {
            throw new MathLibraryException(e);
        }
        shaAlgo.reset();

        final int hashLength = 40;
        // Rounds of 40 random bytes each; count = length/40 + 1, e.g. length 50 gives 2 rounds,
        // each appending the hex of one digest.
        final int count = length / hashLength + 1;
        final StringBuilder result = new StringBuilder();
        for (int i = 1; i < count + 1; i++) {
            byte[] bytes = new byte[hashLength];
            rand.nextBytes(bytes);
            shaAlgo.update(bytes);
            // digest() also resets the MessageDigest, so each round hashes only that round's 40
            // bytes.
            byte[] digestBytes = shaAlgo.digest();
            for (int j = 0; j < digestBytes.length; j++) {
                Integer x = (int) digestBytes[j];
                String hex = Integer.toHexString(x.intValue() + 0x80);
                if (hex.length() == 1) {
                    hex = "" + hex;
                }
                result.append(hex);
            }
        }
        return result.toString().substring(0, length);
    }

    /**
     * Uniform double between two finite bounds from the default generator. Checks run in order:
     * bounds not ascending, infinite minimum, infinite maximum, then NaN; a NaN bound passes the
     * first check because every comparison with NaN is false, and reaches the last.
     */
    public double evaluateDoubleFlag(double minimum, double maximum, boolean include_maximum)
            throws NumericInterval, NullArgumentException, ConvergenceException {
        if (minimum >= maximum) {
            throw new NumericInterval(
                    LocalizedFormats.LOWER_NOT_BELOW_UPPER,
                    minimum,
                    maximum,
                    false);
        }
        if (Double.isInfinite(minimum)) {
            throw new NullArgumentException(
                    LocalizedFormats.INFINITE_BOUND,
                    Double.valueOf(minimum));
        }
        if (Double.isInfinite(maximum)) {
            throw new NullArgumentException(
                    LocalizedFormats.INFINITE_BOUND,
                    Double.valueOf(maximum));
        }
        if (Double.isNaN(minimum) || Double.isNaN(maximum)) {
            throw new ConvergenceException();
        }

        RandomSource rand = getDefaultRng();

        double j = rand.nextDouble();
        // Unless include_maximum is set, a draw of exactly 0.0 is replaced by a new one.
        while (!include_maximum && j <= 0.0) {
            j = rand.nextDouble();
        }

        // Linear mix of the bounds by j: minimum 2, maximum 6 and j 0.25 give 0.25*6 + 0.75*2 = 3.
        return (j * maximum) + ((1 - j) * minimum);
    }

    /**
     * Picks the elements at k positions of the collection's array form, as given by buildIntArray;
     * k must lie in 1..size. Equal elements in the collection can still appear more than once in
     * the result.
     */
    public Object[] selectFromCollection(Collection<?> coll, int k) throws NumericInterval, ParametricDistribution {
        final int size = coll.size();
        if (k > size) {
            throw new NumericInterval(
                    LocalizedFormats.SAMPLE_SIZE_TOO_LARGE,
                    Integer.valueOf(k),
                    Integer.valueOf(size),
                    true);
        }
        if (k <= 0) {
            throw new ParametricDistribution(
                    LocalizedFormats.SAMPLE_SIZE_NOT_POSITIVE,
                    Integer.valueOf(k));
        }

        final Object[] objects = coll.toArray();
        final int[] indexList = buildIntArray(size, k);

        final Object[] out = new Object[k];
        for (int i = 0; i < k; i++) {
            out[i] = objects[indexList[i]];
        }

        return out;
    }

    /**
     * Builds the identity array of length n, shuffles it with the default generator and keeps its
     * first k entries; k must lie in 1..n.
     */
    public int[] buildIntArray(int n, int k) throws NumericInterval, ParametricDistribution {
        if (k > n) {
            throw new NumericInterval(
                    LocalizedFormats.PERMUTATION_SIZE_TOO_LARGE,
                    Integer.valueOf(k),
                    Integer.valueOf(n),
                    true);
        }
        if (k <= 0) {
            throw new ParametricDistribution(
                    LocalizedFormats.PERMUTATION_SIZE_NOT_POSITIVE,
                    Integer.valueOf(k));
        }

        final int[] index = IntArrays.identity(n);
        IntArrays.shuffle(index, getDefaultRng());

        return IntArrays.first(index, k);
    }

    /**
     * Lazily builds the secure generator; adding the identity hash to the clock makes two
     * instances created in the same millisecond less likely to share a seed.
     */
    private RandomSource getRng() {
        if (rng == null) {
            rng = Hashing.fromRandom(new SecureRandom());
            rng.setSeed(System.currentTimeMillis() + System.identityHashCode(this));
        }

        return rng;
    }

    /**
     * Public accessor, so callers outside this class draw from and advance the same default
     * generator the samplers use.
     */
    public RandomSource getDefaultRng() {
        if (defaultRng == null) {
            createDefaultRng();
        }

        return defaultRng;
    }

    private void createDefaultRng() {
        defaultRng = new DefaultContext(System.currentTimeMillis() + System.identityHashCode(this));
    }

    /**
     * Seeds the default generator used by most samplers; setSeed2 seeds the secure one instead.
     */
    public void setSeed(long seed) {
        getDefaultRng().setSeed(seed);
    }

    public void setSeed2(long seed) {
        getRng().setSeed(seed);
    }

    /**
     * Reseeds from the clock plus identity hash; reseedFromClock below uses the clock alone, on
     * the secure generator.
     */
    public void reseed() {
        getDefaultRng().setSeed(System.currentTimeMillis() + System.identityHashCode(this));
    }

    public void reseedFromClock() {
        RandomSource random = getRng();
        random.setSeed(System.currentTimeMillis());
    }

    /**
     * The Poisson distribution of the given mean; the unnamed PoissonDistribution is a spreadsheet
     * function. Below a mean of 40 samples are drawn by multiplying uniform deviates, above by
     * transformed rejection (PTRS).
     */
    private static final class PoissonDistribution extends Distribution {
        private static final long serialVersionUID = 1L;
        /**
         * The mean is both the expectation and the variance; epsilon only feeds the incomplete
         * gamma, while maxIterations also caps the small-mean sampling loop.
         */
        private final double mean;
        private final double epsilon;
        private final int maxIterations;

        PoissonDistribution(RandomSource rng, double mean, double epsilon, int maxIterations) {
            super(rng);
            // A mean of zero or less is rejected.
            if (mean <= 0) {
                throw new ParametricDistribution(LocalizedFormats.NOT_POSITIVE, mean);
            }
            this.mean = mean;
            this.epsilon = epsilon;
            this.maxIterations = maxIterations;
        }

        @Override
        public double logProbability(int x) {
            if (x < 0) {
                return Double.NEGATIVE_INFINITY;
            }
            // Log of e^-mean * mean^x / x!, with logGamma(x+1) giving log x!.
            return x * Math.log(mean) - mean - GammaFunctions.logGamma(x + 1.0);
        }

        @Override
        public double cumulativeProbability(int x) {
            if (x < 0) {
                return 0;
            }
            // P(X <= x) equals the upper regularized gamma Q(x+1, mean), taken here as one minus
            // the lower one.
            return 1.0 - IncompleteGamma.lowerRegularized(x + 1.0, mean, epsilon, maxIterations);
        }

        @Override
        public int getSupportLowerBound() {
            return 0;
        }

        @Override
        public int getSupportUpperBound() {
            return Integer.MAX_VALUE;
        }

        @Override
        public double getMean() {
            return mean;
        }

        @Override
        public double getVariance() {
            return mean;
        }

        @Override
        public boolean isSupportConnected() {
            return true;
        }

        @Override
        public int sample() {
            // Small means: uniforms are multiplied until the product drops to e^-mean, and the
            // count of factors beyond the first is the sample. E.g. mean 1 (limit about 0.368)
            // with draws 0.9, 0.5, 0.3 gives products 0.9, 0.45, 0.135, so 2 is returned.
            if (mean < 40) {
                final double limit = Math.exp(-mean);
                int n = 0;
                double product = random.nextDouble();
                while (product > limit && n < maxIterations) {
                    n++;
                    product *= random.nextDouble();
                }
                return n;
            }
            // Large means: constants of the transformed rejection sampler, all derived from
            // sqrt(mean).
            final double slam = Math.sqrt(mean);
            final double loglam = Math.log(mean);
            final double b = 0.931 + 2.53 * slam;
            final double a = -0.059 + 0.02483 * b;
            final double invalpha = 1.1239 + 1.1328 / (b - 3.4);
            final double vr = 0.9277 - 3.6224 / (b - 2);
            while (true) {
                final double u = random.nextDouble() - 0.5;
                final double v = random.nextDouble();
                final double us = 0.5 - Math.abs(u);
                // Candidate k from the transformed uniform pair, centred on the mean.
                final long k = (long) Math.floor((2 * a / us + b) * u + mean + 0.43);
                // Quick acceptance region, which needs no log-gamma.
                if (us >= 0.07 && v <= vr) {
                    // The long is capped at Integer.MAX_VALUE before narrowing to int.
                    return (int) Math.min(k, Integer.MAX_VALUE);
                }
                // Negative candidates, and the narrow tails where us < 0.013 with v > us, are
                // rejected outright.
                if (k < 0 || (us < 0.013 && v > us)) {
                    continue;
                }
                // Full test: compares the log of the scaled hat value with the log Poisson
                // probability of k.
                if (Math.log(v) + Math.log(invalpha) - Math.log(a / (us * us) + b)
                        <= -mean + k * loglam - GammaFunctions.logGamma(k + 1.0)) {
                    return (int) Math.min(k, Integer.MAX_VALUE);
                }
            }
        }
    }
}
