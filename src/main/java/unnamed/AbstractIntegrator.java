/*
 * Base class for integration routines: it holds three accuracy settings, the function and bounds
 * for the current call, and an EvaluationState that counts evaluations against a limit. A call to
 * integrate runs setup, which stores the function, bounds and start value and resets the counter,
 * then runs the subclass's doIntegrate. Subclasses read the stored bounds through getLowerBound2,
 * getUpperBound2 and getInitialGuess. They call evaluate so that each function call is counted
 * first and the limit is enforced. The bracket and ordering checks pass the stored function or the
 * given values to RootSolver.
 */
package unnamed;

/**
 * Provides a framework for implementing a quadrature rule over an arbitrary
 * interval.
 */
public abstract class AbstractIntegrator<FUNC extends UnaryDoubleFunction> implements QuadratureRule<FUNC> {

	/**
	 * Used by the constructors that take fewer arguments.
	 */
	private static final double DEFAULT_RELATIVE_ACCURACY = 1e-14;

	/**
	 * Also used as the default functional accuracy by the two shorter constructors.
	 */
	private static final double DEFAULT_ABSOLUTE_ACCURACY = 1e-15;

	private final double relativeAccuracy;

	private final double absoluteAccuracy;

	private final double functionalAccuracy;

	private FUNC evaluator;
	private EvaluationState state;

	private double upperBound;
	private double lowerBound;
	private double initialGuess;

	public AbstractIntegrator(final double relativeAccuracy, final double absoluteAccuracy,
			final double functionalAccuracy) {
		this.absoluteAccuracy = absoluteAccuracy;
		this.relativeAccuracy = relativeAccuracy;
		this.functionalAccuracy = functionalAccuracy;
		// An initial state exists, so state is never null; setup derives each run's state from it.
		this.state = EvaluationState.create();
	}

	public AbstractIntegrator(final double relativeAccuracy, final double absoluteAccuracy) {
		this(relativeAccuracy, absoluteAccuracy, DEFAULT_ABSOLUTE_ACCURACY);
	}

	public AbstractIntegrator(final double absoluteAccuracy) {
		this(DEFAULT_RELATIVE_ACCURACY, absoluteAccuracy, DEFAULT_ABSOLUTE_ACCURACY);
	}

	/**
	 * Increments the evaluation count by one.
	 * 
	 * @throws FunctionEvaluationException
	 *             if the maximal number of evaluations is exceeded.
	 */
	public void countEvaluation() throws FunctionEvaluationException {
		try {
			this.state.incrementCount();
		} catch (final ArgumentException e) {
			// Keeps only the value carried by the ArgumentException, not the exception itself.
			throw new FunctionEvaluationException(e.getValue());
		}
	}

	/**
	 * Evaluates the function at the given point. To guard against exceeding
	 * maximum evaluations, instead of calling evaluator.evaluate directly,
	 * always use this function.
	 * 
	 * @param x
	 *            the evaluation point
	 * @return function value at x
	 * @throws FunctionEvaluationException
	 *             if function evaluation failed
	 */
	public double evaluate(final double x) throws FunctionEvaluationException {
		// The count comes first, so once the limit is passed the function is not called again.
		countEvaluation();
		return evaluator.evaluate(x);
	}

	public double getUpperBound() {
		return functionalAccuracy;
	}

	public double getLowerBound() {
		return absoluteAccuracy;
	}

	public double getTolerance() {
		return relativeAccuracy;
	}

	public double integrate(final int maxEval, final FUNC f, final double value1, final double value2,
			final double displacement) throws FunctionEvaluationException, EvaluationException {
		setup(maxEval, f, value1, value2, displacement);
		return doIntegrate();
	}

	public abstract double doIntegrate() throws FunctionEvaluationException, EvaluationException;

	public void setup(final int maxEval, final FUNC f, final double min, final double max, final double initial)
			throws NullArgumentException2 {
		// A null function is rejected before any field changes, so the previous run's setup stays
		// intact.
		Checks.checkNotNull(f);

		this.lowerBound = min;
		this.upperBound = max;
		this.initialGuess = initial;
		this.evaluator = f;
		// The with-methods return a state that must be assigned back; the counter restarts at 0
		// for every integrate call.
		this.state = this.state.withMaximalCount(maxEval).withCount(0);
	}

	public int getOrder() {
		// Gives the evaluation limit set by the latest setup.
		return this.state.getMaximalCount();
	}

	public int getPointCount() {
		// Gives the number of evaluations counted since the latest setup.
		return this.state.getCount();
	}

	public double integrateFrom(final int maxEval, final FUNC f, final double initial)
			throws FunctionEvaluationException, EvaluationException {
		// The bounds are NaN here, so a subclass reading getLowerBound2 or getUpperBound2 gets NaN
		// and has only the start value to work from.
		return integrate(maxEval, f, Double.NaN, Double.NaN, initial);
	}

	public double integrateBounded(final int maxEval, final FUNC f, final double min, final double max) {
		// The start value is the interval midpoint; for min 2 and max 6 it is 2 + 0.5*4 = 4.
		return integrate(maxEval, f, min, max, min + 0.5 * (max - min));
	}

	public boolean isWithinTolerance(final double d1, final double d2, final double eps) {
		return RootSolver.isBetween(d1, d2, eps);
	}

	public void validateInterval(final double min, final double max) throws NumericInterval {
		RootSolver.checkOrder(min, max);
	}

	public void validateTolerance(final double relE, final double absE, final double funcE) throws NumericInterval {
		RootSolver.checkOrdering3(relE, absE, funcE);
	}

	public double getLowerBound2() {
		return this.lowerBound;
	}

	public double getUpperBound2() {
		return this.upperBound;
	}

	public double getInitialGuess() {
		return this.initialGuess;
	}

	public boolean isBracket(final double lb, final double ub) {
		return RootSolver.isBracketed(this.evaluator, lb, ub);
	}

	public void verifyBracket(final double lower, final double upper) throws NullArgumentException2,
			EvaluationException {
		RootSolver.verifyBracketing(this.evaluator, lower, upper);
	}
}
