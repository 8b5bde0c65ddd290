/*
 * Searches outward from two starting abscissas for three points that bracket a minimum, or a
 * maximum when the goal is not MINIMIZE. It steps by the golden ratio, improved by parabolic
 * extrapolation. Each bracket call resets the evaluation counter, so the maxEvaluations limit
 * applies per call, and every function call passes through evaluate, which counts it. The final
 * points and values are kept in six fields that the getters read after bracket returns.
 */
package unnamed;

public class BrentBracket {

	/**
	 * When the parabola's denominator is smaller than this in magnitude, 2 * EPSILON is used in
	 * its place.
	 */
	private static final double EPSILON = 1e-21;
	private static final double GOLDEN = 1.618034;

	/**
	 * Growth limit: the farthest a parabolic step may land from curHi, as a multiple of curM -
	 * curHi.
	 */
	private final double tolerance;
	private EvaluationState evaluator;
	private double bracketLeft, xMinLeft, xMinRight, fxMin, bracketRight, fRight;

	public BrentBracket() {
		// Defaults to a growth limit of 100 and at most 500 evaluations per bracket call.
		this(1.0e2, 500);
	}

	/**
	 * Both arguments must be positive; zero or negative values throw ParametricDistribution before
	 * any field is set.
	 */
	public BrentBracket(double growthLimit, int maxEvaluations) {
		if (growthLimit <= 0.00) {
			throw new ParametricDistribution(growthLimit);
		}
		if (maxEvaluations <= 0) {
			throw new ParametricDistribution(maxEvaluations);
		}

		this.tolerance = growthLimit;
		this.evaluator = EvaluationState.create().withMaximalCount(maxEvaluations);
	}

	public void bracket(UnaryDoubleFunction function, GoalType goal, double lo, double hi) {
		evaluator = evaluator.withCount(0);
		final boolean minStartOnLeft = goal == GoalType.MINIMIZE;

		double curLo = lo;
		double curHi = hi;

		double fCurLo = evaluate(function, curLo);
		double fCurHi = evaluate(function, curHi);
		// When minimizing, orders the pair so f falls from curLo to curHi, which makes curHi the
		// better point and sends the search past it; when maximizing, f rises instead.
		if (minStartOnLeft ? fCurLo < fCurHi : fCurLo > fCurHi) { // Swap terms
			double tmp = curLo;
			curLo = curHi;
			curHi = tmp;
			tmp = fCurLo;
			fCurLo = fCurHi;
			fCurHi = tmp;
		}

		// The first trial point lies beyond curHi, away from curLo; with curLo 0 and curHi 1 it is
		// 2.618034.
		double curM = curHi + GOLDEN * (curHi - curLo);
		double fCurM = evaluate(function, curM);

		// Loops while curM still improves on curHi. Once fCurM is no better, curHi lies between
		// curLo and curM and holds the best value of the three.
		while (minStartOnLeft ? fCurM < fCurHi : fCurM > fCurHi) {
			double temp1 = (curHi - curLo) * (fCurHi - fCurM);
			double temp2 = (curHi - curM) * (fCurHi - fCurLo);

			double tempDiff = temp2 - temp1;
			// keep the parabolic denominator away from zero
			double denominator = MathUtils.abs(tempDiff) < EPSILON ? 2 * EPSILON : 2.0 * tempDiff;
			// Vertex of the parabola through the three current points (curLo, fCurLo), (curHi,
			// fCurHi) and (curM, fCurM).
			double val =         curHi - ((curHi - curM) * temp2 - (curHi - curLo) * temp1) / denominator;
			double valLimit =    curHi + tolerance * (curM - curHi);
			double fVal;

			// A positive product means val lies strictly between curHi and curM.
			if ((val - curM) * (curHi - val) > 0.0) {
				// first stage point located between curM and HI;
				double fVal2 = evaluate(function, val);
				// The vertex beats curM, so the old curHi, val and curM form the bracket, with val
				// as the best point.
				if (minStartOnLeft ? fVal2 < fCurM : fVal2 > fCurM) {
					curLo = curHi;
					curHi = val;
					fCurLo = fCurHi;
					fCurHi = fVal2;
					break;
				} else if (minStartOnLeft ? fVal2 > fCurHi : fVal2 < fCurHi) {
					curM = val;
					fCurM = fVal2;
					break;
				}

				// parabolic val was of no use; use golden section extrap;
				val = curM + GOLDEN * (curM - curHi);
				fVal = evaluate(function, val);
			} else if ((val - valLimit) * (valLimit - curM) >= 0) {
				// limit val to maximum allowed val (limitPoint);
				val = valLimit;
				fVal = evaluate(function, val);
			} else if ((val - valLimit) * (curM - val) > 0.0) {
				// parabolic val is between curM and limitPoint;
				fVal = evaluate(function, val);
				// Still improving past curM: shifts the points outward and takes one more golden
				// step from the new curM.
				if (minStartOnLeft ? fVal < fCurM : fVal > fCurM) {
					curHi = curM;
					curM = val;
					val = curM + GOLDEN * (curM - curHi);
					fCurHi = fCurM;
					fCurM = fVal;
					fVal = evaluate(function, val);
				}
			} else {
				// reject parabolic val, use default magnification;
				val = curM + GOLDEN * (curM - curHi);
				fVal = evaluate(function, val);
			}

			// drop out oldest val to make room for new value;
			curLo = curHi;
			fCurLo = fCurHi;
			curHi = curM;
			fCurHi = fCurM;
			curM = val;
			fCurM = fVal;
		}

		this.bracketLeft = curLo;
		this.xMinLeft = fCurLo;
		this.xMinRight = curHi;
		this.fxMin = fCurHi;
		this.bracketRight = curM;
		this.fRight = fCurM;

		// Ensures bracketLeft <= bracketRight when the search ran toward decreasing x, and swaps
		// the fields holding the two ends' function values along with them.
		if (bracketLeft > bracketRight) {
			double tmp;
			tmp = bracketLeft;
			bracketLeft = bracketRight;
			bracketRight = tmp;
			tmp = xMinLeft;
			xMinLeft = fRight;
			fRight = tmp;
		}
	}

	/**
	 * The call is counted before the function runs. If increment throws ArgumentException, it is
	 * rethrown as FunctionEvaluationException and the function is not called.
	 */
	private double evaluate(UnaryDoubleFunction function, double x) {
		try {
			evaluator.increment();
		} catch (ArgumentException e) {
			throw new FunctionEvaluationException(e.getValue());
		}
		return function.evaluate(x);
	}

	public double getMinimumPoint() { return xMinLeft; }

	public double getMinimumX() { return bracketLeft; }

	public double getFunctionValueMin() { return fxMin; }

	public double getMinimumValue() { return xMinRight; }

	public double getBracketLeft() { return bracketRight; }

	public double getBracketRight() { return fRight; }

	/**
	 * Returns the configured evaluation limit, not a count of loop passes.
	 */
	public int getIterations() { return evaluator.getMaximalCount(); }

	public int getEvaluations() { return evaluator.getCount(); }
}
