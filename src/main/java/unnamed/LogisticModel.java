package unnamed;

public class LogisticModel implements Evaluator {

	public double[] gradient(double x, double ... b)
		throws NullArgumentException, DimensionMismatchException {
		validateCoefficients(b);
		double p = 1.0 / (1.0 + DoubleMath.exp(-x));
		double[] probability = new double[2];
		probability[0] = 1.0 - p;
		probability[1] = p;
		return probability;
	}

	
	public double evaluate(double x, double ... b)
		throws NullArgumentException, DimensionMismatchException {
		validateCoefficients(b);
		return LogisticFunction.logistic(x, b[0], b[1]);
	}
	
	
	/**
	 * Validates the supplied parameters.
	 *
	 * @param b the parameters to validate
	 * @throws NullArgumentException if the array is <code>null</code>
	 * @throws DimensionMismatchException if the array length is not two
	 */
	private void validateCoefficients(double ... b)
		throws NullArgumentException, DimensionMismatchException {
		if (b == null) {
			throw new NullArgumentException();
		}
		if (b.length != 2) {
			throw new DimensionMismatchException(b.length,2);
		}
	}
}
