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

		double min = this.getMin(), max = this.getMax();

		this.verifyInterval(min, max);

		final double baseAbsoluteAccuracy = getAbsoluteAccuracy();
		double m = Double.NaN;
		double fm = Double.NaN;

		while (true) {
			m = RootSolver.midpoint(min, max);

			final double fmin = this.computeObjectiveValue(min);
			fm = this.computeObjectiveValue(m);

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
