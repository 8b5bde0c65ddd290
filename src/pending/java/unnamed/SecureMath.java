package unnamed;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Collection;

@Deprecated
public class SecureMath implements MathFunctions, Serializable {

    private static final long serialVersionUID = -626730818244969716L;

    private final SecureRandomSource delegate;

    public SecureMath() {
        this.delegate = new SecureRandomSource();
    }

    public SecureMath(final RandomSource randomSource) {
        this.delegate = new SecureRandomSource(randomSource);
    }

    @Deprecated
    public SecureRandomSource getRng() {
        return this.delegate;
    }

    @Override
    public void setSeed(final long seed) {
        this.delegate.setSeed(seed);
    }

    @Override
    public void setSeed2(long seed) {
        this.delegate.setSeed2(seed);
    }

    @Override
    public void reseed() {
        this.delegate.reseed();
    }

    @Override
    public void reseedFromClock() {
        this.delegate.reseedFromClock();
    }

    @Override
    public int scaleIntRaw(int min, double max) {
        return this.delegate.scaleIntRaw(min, max);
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

    @Override
    public double computeBounded(double min, double max) throws NumberIsTooSmallException {
        return this.delegate.computeBounded(min, max);
    }

    @Override
    public long computeLongPair(long min, long max) throws NumberOrderException {
        return this.delegate.computeLongPair(min, max);
    }

    @Override
    public int scaleInt(int min, double max) throws NumberIsTooSmallException, OutOfRangeException {
        return this.delegate.scaleInt(min, max);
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

    @Override
    public double computeUnary(double value) {
        return this.delegate.computeUnary(value);
    }

    public double computeValue(double min) throws NumberIsTooSmallException {
        return this.delegate.computeValue(min);
    }

    public double computeChecked(double a, double b) throws NumberIsTooSmallException {
        return this.delegate.computeChecked(a, b);
    }

    public double computeStrict(double m, double u) throws NumberIsTooSmallException {
        return this.delegate.computeStrict(m, u);
    }

    public double computeRaw(double m, double u) {
        return this.delegate.computeRaw(m, u);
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
        this.delegate.useAlgorithm(algorithm, provider);
    }

    public double computeDoublePair(double m, double u) throws NumberOrderException, NonMonotonicException,
            ConvergenceException {
        return this.delegate.computeDoublePair(m, u);
    }

    public int combineTriple(int m, int n, int r) throws NotPositiveException, NumberIsTooSmallException,
            NumberOrderException {
        return this.delegate.combineTriple(m, n, r);
    }

    public int reduceInts(int intFieldA, int intFieldB) throws NumberOrderException {
        return this.delegate.reduceInts(intFieldA, intFieldB);
    }

    public double computeRawPair(double m, double u) {
        return this.delegate.computeRawPair(m, u);
    }

    public int adjustInt(int intField, double dblField) throws NumberIsTooSmallException {
        return this.delegate.adjustInt(intField, dblField);
    }

	@Deprecated
	public double evaluateConfig(Config config) throws InvalidRoundingModeException {
		return config.apply(computeDoublePair(0, 1));
	}	
	
	@Deprecated
	public int evaluateCalculator(NumericCalculator calculator) throws InvalidRoundingModeException {
		return calculator.calculate(computeDoublePair(0, 1));
	}
}
