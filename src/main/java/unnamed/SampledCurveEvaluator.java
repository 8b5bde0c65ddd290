/*
 * Evaluates a sampled curve at a derivative point. It samples the reader on a regular stencil
 * around the clamped value, then interpolates each output entry through the polynomial model.
 */
package unnamed;

public class SampledCurveEvaluator implements DerivativeSampler {
	public final CurveSampler reader;
	public final BoundedPolynomialModel grid;

	public DerivativeValue[][] sampleGrid(DerivativeValue point) throws ArithmeticError {
		// The requested derivative order must be below the model's order.
		if (point.getOrder() >= BoundedPolynomialModel.orderOf(grid)) {
			throw new NumericInterval(Integer.valueOf(point.getOrder()), Integer.valueOf(BoundedPolynomialModel.orderOf(grid)), false);
		}

		// The value is clamped to [lower, upper]. For example, order 4, step 0.1, spread 0.15 and
		// t 1.0 sample at 0.85, 0.95, 1.05 and 1.15.
		final double t = MathUtils.max(MathUtils.min(point.getValue(), BoundedPolynomialModel.upperBoundOf(grid)), BoundedPolynomialModel.lowerBoundOf(grid));
		final double t0 = t - BoundedPolynomialModel.spreadOf(grid);

		double[][][] data = null;

		for (int row = 0; row < BoundedPolynomialModel.orderOf(grid); row++) {
			final double ti = t0 + row * BoundedPolynomialModel.stepOf(grid);
			final double[][] di = this.reader.sample(ti);

			if (row == 0) {
				// The shape comes from the first sample, and later samples must match it. Each
				// [col][k] collects that entry's values across all sample times.
				data = new double[di.length][di[0].length][BoundedPolynomialModel.orderOf(grid)];
			}

			for (int col = 0; col < di.length; col++) {
				for (int k = 0; k < di[col].length; k++) {
					data[col][k][row] = di[col][k];
				}
			}
		}

		final DerivativeValue[][] result = new DerivativeValue[data.length][data[0].length];

		for (int col = 0; col < result.length; col++) {
			for (int k = 0; k < result[col].length; k++) {
				result[col][k] = BoundedPolynomialModel.interpolateWith(grid, point, t0, data[col][k]);
			}
		}

		return result;
	}

	public double[][] read(double t) throws ArithmeticError {
		return this.reader.sample(t);
	}

	public SampledCurveEvaluator(BoundedPolynomialModel grid, CurveSampler reader) {
		this.grid = grid;
		this.reader = reader;
	}

}
