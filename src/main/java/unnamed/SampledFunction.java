/*
 * Wraps a one-variable function together with a BoundedPolynomialModel. Plain values are evaluated
 * directly. Derivative values are handled by sampling the function at evenly spaced points and
 * letting the model interpolate from those samples.
 */
package unnamed;

public class SampledFunction implements Transformer3 {

	public final UnaryDoubleFunction function;
	public final BoundedPolynomialModel params;

	public SampledFunction(BoundedPolynomialModel params,
			UnaryDoubleFunction function) {
		super();
		this.params = params;
		this.function = function;
	}

	public double evaluate(double arg) throws ArithmeticError {
		return function.evaluate(arg);
	}

	public DerivativeValue transform(DerivativeValue input)
			throws ArithmeticError {
		// Inputs whose derivative order is at or above the model's order are rejected with both
		// orders in the exception.
		if (input.getOrder() >= BoundedPolynomialModel.orderOf(params))
			throw new NumericInterval(Integer.valueOf(input.getOrder()),
					Integer.valueOf(BoundedPolynomialModel.orderOf(params)),
					false);

		// Clamps the input into the model's lower and upper bounds, then shifts it down by the
		// spread to find the first sample point.
		final double x0 = MathUtils.max(MathUtils.min(
				input.getValue(), BoundedPolynomialModel.upperBoundOf(params)), BoundedPolynomialModel.lowerBoundOf(params))
				- BoundedPolynomialModel.spreadOf(params);
		final double[] cheby = new double[BoundedPolynomialModel.orderOf(params)];
		// With order 4, step 0.5 and x0 = 1, samples are taken at 1, 1.5, 2 and 2.5.
		for (int i = 0; i < BoundedPolynomialModel.orderOf(params); ++i) {
			cheby[i] = function
					.evaluate(x0 + i * BoundedPolynomialModel.stepOf(params));
		}

		return BoundedPolynomialModel.interpolateWith(params, input, x0, cheby);
	}

}
