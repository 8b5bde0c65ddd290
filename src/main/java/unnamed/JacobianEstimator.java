/*
 * Computes a Jacobian by automatic differentiation. Each input coordinate becomes a
 * DerivativeValue carrying its own index, the solver evaluates all outputs at once, and each
 * output's first partial derivatives fill one row of the result.
 */
package unnamed;

public class JacobianEstimator implements DataIterator {

	private final Evaluable solver;

	public JacobianEstimator(Evaluable solver) {
		this.solver = solver;
	}

	@Override public double[][] evaluate(double[] point) {
		DerivativeValue[] startVal = new DerivativeValue[point.length];
		for (int i = 0; i < point.length; i++) {
			startVal[i] = new DerivativeValue(point.length, 1, i, point[i]);
		}
		final DerivativeValue[] jacobianRows = solver.evaluateMatrices(startVal);

		final double[][] jacobian = new double[jacobianRows.length][point.length];
		// Multi-index choosing which partial to read. At most one entry is 1 at a time, and it is
		// reset to 0 right after use, so each read is a first derivative in a single input.
		final int[] derivativesOrder = new int[point.length];

		for (int i = 0; i < jacobianRows.length; i++) {
			for (int j = 0; j < point.length; j++) {
				derivativesOrder[j] = 1;
				// jacobian[i][j] = partial derivative of i-th output with respect to j-th input
				jacobian[i][j] = jacobianRows[i].getPartialDerivative(derivativesOrder);
				derivativesOrder[j] = 0;
			}
		}

		return jacobian;
	}

}
