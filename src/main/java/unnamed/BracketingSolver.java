/*
 * Finds polynomial roots with a Bracketer on top of AbstractBracketingSolver. computeAllRoots and
 * computeAllRootsChecked build a Polynomial, call setup over the whole real line with the given
 * start value, convert the coefficients into Root values, and ask the bracketer for every root or
 * for the one closest to the start. doIntegrate checks the initial guess, then min, then max, and
 * hands the first subinterval with a sign change to solveBetween.
 */
package unnamed;

public class BracketingSolver extends AbstractBracketingSolver
{
	private final Bracketer bracketer = new Bracketer(this);
	private static final double DEFAULT_ACCURACY = 1e-6;

	public Root[] computeAllRootsDefault(double[] coeffts, double start)
		throws NullArgumentException2, IllegalStateFailure, FunctionEvaluationException
	{
		// Integer.MAX_VALUE is passed as the iteration count.
		return computeAllRoots(coeffts, start, Integer.MAX_VALUE);
	}

	public Root computeAllRootsCheckedDefault(double[] coeffts, double value)
		throws NullArgumentException2, IllegalStateFailure, FunctionEvaluationException
	{
		return computeAllRootsChecked(coeffts, value, Integer.MAX_VALUE);
	}

	@Deprecated
	public double solveBetween(double min, double max, 
		double anchored, double disregarded)
	{
		final Root[] roots = RootConverter.toRoots(getCoefficients());
		// The search starts at the midpoint of [min, max].
		final Root start = new Root(.5d * (min + max), 0.0d);
		final Root closest = bracketer.findClosest(roots, start);
		// The root closest to the midpoint wins if the bracketer accepts it for [min, max].
		// Otherwise the first accepted root from findAll is used.
		if (bracketer.isWithin(min, max, closest)) {
			return closest.getReal();
		}
		final Root[] results = bracketer.findAll(roots, start);
		for (int loop = 0; loop < results.length; ++loop) {
			if (bracketer.isWithin(min, max, results[loop])) {
				return results[loop].getReal();
			}
		}
		// NaN signals that no root of the polynomial lies in the interval.
		return Double.NaN;
	}

	public Root computeAllRootsChecked(final double[] coeffts, 
		double disregarded, final int facileIterations)
		throws NullArgumentException2, IllegalStateFailure,
			FunctionEvaluationException
	{
		final Polynomial function = new Polynomial(coeffts);
		setup(facileIterations, function, Double.NEGATIVE_INFINITY,
			 Double.POSITIVE_INFINITY, disregarded);
		final Root[] searchIntervals = RootConverter.toRoots(coeffts);
		final Root sample = new Root(disregarded, 0.0d);
		return bracketer.findClosest(searchIntervals, sample);
	}

	public Root[] computeAllRoots(final double[] coeffts, 
		double disregarded, int facileIterations)
		throws NullArgumentException2, IllegalStateFailure, FunctionEvaluationException
	{
		final Polynomial function = new Polynomial(coeffts);
		setup(facileIterations, function, Double.NEGATIVE_INFINITY,
			 Double.POSITIVE_INFINITY, disregarded);
		final Root[] searchIntervals = RootConverter.toRoots(coeffts);
		final Root sample = new Root(disregarded, 0.0d);
		return bracketer.findAll(searchIntervals, sample);
	}

	public BracketingSolver(double absoluteAccuracy)
	{
		super(absoluteAccuracy);
	}

	public BracketingSolver(double absoluteAccuracy, double relativeAccuracy)
	{
		super(absoluteAccuracy, relativeAccuracy);
	}

	public BracketingSolver(double absoluteAccuracy, double relativeAccuracy,
		double functionValueAccuracy)
	{
		super(absoluteAccuracy, relativeAccuracy, functionValueAccuracy);
	}

    public BracketingSolver()
    {
        this(DEFAULT_ACCURACY);
    }

	@Override
	public double doIntegrate()
		throws FunctionEvaluationException, NumericInterval, EvaluationException
	{
		final double min = getLowerBound2();
		final double max = getUpperBound2();
		final double initial = getInitialGuess();
		final double functionEpsilon = getUpperBound();

		double yMin, yInitial, yMax;

		validateTolerance(min, initial, max);
		yInitial = evaluate(initial);
		// Each point is tested before the next one is evaluated, so max is evaluated only when
		// [min, initial] has no sign change. For example, yInitial 2 and yMin −1 give a negative
		// product, and the search runs on [min, initial].
		if (MathUtils.abs(yInitial) <= functionEpsilon) {
			return initial;
		} 
		yMin = evaluate(min);
		if (MathUtils.abs(yMin) <= functionEpsilon) {
			return min;
		}
		if (yInitial * yMin < 0.0d) {
			return solveBetween(min, initial, yMin, yInitial);
		}
		yMax = evaluate(max);
		if (MathUtils.abs(yMax) <= functionEpsilon) {
			return max;
		}
		if (yInitial * yMax < 0.0d) {
			return solveBetween(initial, max, yInitial, yMax);
		}
		// Neither subinterval has a sign change and no point is close enough to zero.
		throw new EvaluationException(min, max, yMin, yMax);
	}
}
