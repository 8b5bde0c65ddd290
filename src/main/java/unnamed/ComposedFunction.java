/*
 * Chains several DeprecatedChainable functions into one, applied right to left as in mathematical
 * composition; unwrap wraps the chain in a CompositeDerivative.
 */
package unnamed;

public final class ComposedFunction implements DeprecatedChainable {

	public final DeprecatedChainable[] functions;

	public ComposedFunction(DeprecatedChainable[] functions) {
		super();
		this.functions = functions;
	}

	@Override public double evaluate(double x) {
		double result = x;

		// apply from the last function to the first
		for (int index = this.functions.length - 1; index >= 0; --index) {
			// With functions {f, g}, evaluate(x) returns f(g(x)). An empty array returns x
			// unchanged.
			result = this.functions[index].evaluate(result);
		}

		return result;
	}

	@Override public UnaryDoubleFunction unwrap() {
		return new CompositeDerivative(this);
	}

}
