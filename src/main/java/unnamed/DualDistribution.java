/*
 * Implements Curve from one mean and variance: derivative(z) evaluates a LogisticFunction and
 * integral(z) evaluates a LogitFunction, both built once in the constructor.
 */
package unnamed;

/** Evaluates two functions built from the same two parameters.
 */
public class DualDistribution implements Curve{

	public DualDistribution(double mean, double variance) {
		firstDerivative = new LogisticFunction(mean,variance);
		function = new LogitFunction(mean,variance);
	}

	public double derivative(double z) {
		return firstDerivative.evaluate(z);
	}

	public double integral(double z) {
		return function.evaluate(z);
	}
	
	private final UnaryDoubleFunction firstDerivative;
	private final UnaryDoubleFunction function;

}
