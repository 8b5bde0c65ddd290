/*
 * Finds a root by bisection. Each pass halves the interval held by the base class, and the loop
 * stops once the width is within the accuracy read from getLowerBound. It returns the midpoint of
 * the last interval.
 */
package unnamed;

public class BisectionSolver extends PairShapeBase {
	private static final double DEFAULT_ABSOLUTE_ACCURACY = 1e-6;

	public BisectionSolver() {
		this(DEFAULT_ABSOLUTE_ACCURACY);
	}

	public BisectionSolver(double initialAbsoluteAccuracy) {
		super(initialAbsoluteAccuracy);
	}

	public BisectionSolver(double rel, double abs) {
		super(rel, abs);
	}

	@Override
	public double doIntegrate() throws FunctionEvaluationException {

		double min = this.getLowerBound2(), max = this.getUpperBound2();

		this.validateInterval(min, max);

		final double baseAbsoluteAccuracy = getLowerBound();
		double m = Double.NaN;
		double fm = Double.NaN;

		while (true) {
			m = RootSolver.midpoint(min, max);

			final double fmin = this.evaluate(min);
			fm = this.evaluate(m);

			// If f(min) and f(m) share a sign, the sign change lies in [m, max]; a zero product
			// moves max instead. For example, [0,1] with accuracy 0.3 stops after two halvings, at
			// width 0.25.
			if (fm * fmin > 0) {

				min = m;
			} else {
				max = m;
			}

			if (MathUtils.abs(max - min) <= baseAbsoluteAccuracy) {
				break;
			}
		}

		m = RootSolver.midpoint(min, max);

		return m;
	}

}
