package unnamed;

/**
 * Draws samples using a {@link RandomSource}.
 */
public interface Sampler2 {

    /**
	 * Samples {@code n} values.
	 *
	 * @param n the number of samples
	 * @return the samples
	 */
    double[] sample(final UnaryDoubleFunction mean, final double x1,final double x2,final int n, RandomSource source
    		)
            throws DimensionMismatchException2, ParametricDistribution, ArithmeticError;

    public double[] sampleArray(double[] values, RandomSource generator) throws ArithmeticError ;
}
