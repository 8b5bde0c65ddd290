/*
 * Evaluates a bicubic surface by handing the fixed coefficient matrix to
 * BicubicSurface.evaluateWith together with two basis vectors built from x and y.
 */
package unnamed;

public class CubicEvaluator implements BinaryDoubleOp
{
	public final double[][] coefficients;
	public final BicubicSurface solver;

	public CubicEvaluator(BicubicSurface solver, double[][] coefficients)
	{
		super();
		this.solver = solver;
		this.coefficients = coefficients;
	}

	public double apply(double x, double y)
	{
		// Only the last two entries of this x vector are non-zero.
		final double[] left = new double[] {0, 0, 1, x};
		final double y2 = y * y;
		final double y3 = y2 * y;
		final double[] right = new double[] {1, y, y2, y3};
		return BicubicSurface.evaluateWith(this.solver, left, right, this.coefficients);
	}
}
