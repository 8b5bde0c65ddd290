/*
 * Wraps a SecureRandomSource and forwards every call to it, so all seeding and sampling share one
 * generator state. Several methods forward under a different name, such as scaleIntRaw to
 * sampleBinomial, computeBounded to sampleFisher and adjustInt to sampleZipf, always passing their
 * arguments unchanged and in order. The two evaluate methods pass a value drawn by
 * computeDoublePair over 0 and 1 to a distribution's inverse cumulative probability.
 */
package unnamed;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Collection;

@Deprecated
public class SecureMath implements MathFunctions, Serializable {

    /**
     * A fixed serialization id keeps serialized forms readable for as long as the class shape
     * matches.
     */
    private static final long serialVersionUID = -626730818244969716L;

    /**
     * Created once per instance and never replaced; every method below reads or changes its state.
     */
    private final SecureRandomSource delegate;

    public SecureMath() {
        // Builds the delegate with its own default setup.
        this.delegate = new SecureRandomSource();
    }

    public SecureMath(final RandomSource randomSource) {
        // Hands the given RandomSource to the delegate's constructor.
        this.delegate = new SecureRandomSource(randomSource);
    }

    @Deprecated
    public SecureRandomSource getRng() {
        return this.delegate;
    }

    /**
     * Because all methods share the delegate, seeding here affects the output of every sampling
     * method.
     */
    public void setSeed(final long seed) {
        this.delegate.setSeed(seed);
    }

    public void setSeed2(long seed) {
        this.delegate.setSeed2(seed);
    }

    public void reseed() {
        this.delegate.reseed();
    }

    public void reseedFromClock() {
        this.delegate.reseedFromClock();
    }

    /**
     * Forwards to sampleBinomial with min and max as given; the other renamed methods below
     * likewise pass their arguments straight through.
     */
    public int scaleIntRaw(int min, double max) {
        return this.delegate.sampleBinomial(min, max);
    }

    @Override
    public String formatIntValue(int value) throws NumberIsTooSmallException {
        return this.delegate.formatIntValue(value);
    }

    @Override
    public String formatIndex(int index) throws NumberIsTooSmallException {
        return this.delegate.formatIndex(index);
    }

    @Override
    public double transformDouble(double min) throws NumberIsTooSmallException {
        return this.delegate.transformDouble(min);
    }

    public double computeBounded(double min, double max) throws NumberIsTooSmallException {
        return this.delegate.sampleFisher(min, max);
    }

    @Override
    public long computeLongPair(long min, long max) throws NumberOrderException {
        return this.delegate.computeLongPair(min, max);
    }

    /**
     * Forwards to sampleNegativeBinomial.
     */
    public int scaleInt(int min, double max) throws NumberIsTooSmallException, OutOfRangeException {
        return this.delegate.sampleNegativeBinomial(min, max);
    }

    @Override
    public long toLong(double max) throws NumberIsTooSmallException {
        return this.delegate.toLong(max);
    }

    @Override
    public Object[] selectFromCollection(Collection<?> options, int max) throws NumberIsTooSmallException,
            NumberOrderException {
        return this.delegate.selectFromCollection(options, max);
    }

    @Override
    public double evaluateDoubleFlag(double min, double max, boolean flag) throws NumberOrderException,
            NonMonotonicException, ConvergenceException {
        return this.delegate.evaluateDoubleFlag(min, max, flag);
    }

    @Override
    public int[] buildIntArray(int min, int max) throws NumberIsTooSmallException, NumberOrderException {
        return this.delegate.buildIntArray(min, max);
    }

    public double computeUnary(double value) {
        return this.delegate.sampleChiSquared(value);
    }

    public double computeValue(double min) throws NumberIsTooSmallException {
        return this.delegate.sampleExponential(min);
    }

    public double computeChecked(double a, double b) throws NumberIsTooSmallException {
        return this.delegate.sampleGamma(a, b);
    }

    public double computeStrict(double m, double u) throws NumberIsTooSmallException {
        return this.delegate.sampleLogistic(m, u);
    }

    public double computeRaw(double m, double u) {
        return this.delegate.sampleBeta(m, u);
    }

    public int combineInts(int a, int b) throws NumberOrderException {
        return this.delegate.combineInts(a, b);
    }

    public long combineLongs(long a, long b) throws NumberOrderException {
        return this.delegate.combineLongs(a, b);
    }

    public double combineDoubles(double a, double b) throws NumberIsTooSmallException {
        return this.delegate.combineDoubles(a, b);
    }

    public void useAlgorithm(final String algorithm, final String provider) throws NoSuchAlgorithmException,
            NoSuchProviderException {
        // Sets the algorithm and provider on the delegate; the java.security exceptions it
        // declares pass straight to the caller.
        this.delegate.useAlgorithm(algorithm, provider);
    }

    public double computeDoublePair(double m, double u) throws NumberOrderException, NonMonotonicException,
            ConvergenceException {
        return this.delegate.computeDoublePair(m, u);
    }

    /**
     * Forwards to sampleHypergeometric with m, n and r in the same order.
     */
    public int combineTriple(int m, int n, int r) throws NotPositiveException, NumberIsTooSmallException,
            NumberOrderException {
        return this.delegate.sampleHypergeometric(m, n, r);
    }

    public int reduceInts(int intFieldA, int intFieldB) throws NumberOrderException {
        return this.delegate.reduceInts(intFieldA, intFieldB);
    }

    public double computeRawPair(double m, double u) {
        return this.delegate.sampleCauchy(m, u);
    }

    public int adjustInt(int intField, double dblField) throws NumberIsTooSmallException {
        return this.delegate.sampleZipf(intField, dblField);
    }

	/**
	 * Draws a value with computeDoublePair(0, 1) and maps it through the distribution's inverse
	 * cumulative probability, so the distribution decides the result; any exception from either
	 * step propagates.
	 */
	@Deprecated
	public double evaluateConfig(AbstractDistribution config) throws InvalidRoundingModeException {
		return config.inverseCumulativeProbability(computeDoublePair(0, 1));
	}	
	
	/**
	 * Same two steps as evaluateConfig, but for a distribution whose inverse yields an int.
	 */
	@Deprecated
	public int evaluateCalculator(Distribution calculator) throws InvalidRoundingModeException {
		return calculator.inverseCumulativeProbability(computeDoublePair(0, 1));
	}
}
