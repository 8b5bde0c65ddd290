/*
 * Base for numeric functions of three to five operands: the Value-based entry points turn each
 * operand into a double through AbstractFunction.evaluate, call the abstract double evaluate, pass
 * its result through AbstractFunction.checkFinite and wrap it in a NumberValue. An omitted fourth
 * operand is taken from missingArgument and an omitted fifth from defaultArgument; the fifth
 * becomes a boolean by testing its number against zero. An ErrorCodeException from any step is
 * returned as its error Value instead of escaping.
 */
package unnamed;

/**
 * An abstract base class for numeric functions, implementing
 * both cell and value-level support.
 * 
 */
public abstract class AbstractNumericFunction implements PointCombiner, DoubleArrayFunction {

	public abstract double evaluate(double pRangetOperator, double pBottom,
			double pTop, double pStep, boolean pFormula) throws ErrorCodeException;

	public Value evaluate(int currentRow, int currentColumn, Value tOp,
			Value bOp, Value tterOp, Value sOp) {
		return evaluate(currentRow, currentColumn, tOp, bOp, tterOp, sOp,
				defaultArgument);
	}

	private static final Value missingArgument = NumberValue.ZERO;
	private static final Value defaultArgument = BooleanConstant.FALSE;

	public static final Function2 FV = new DoubleCalculator();
	public static final Function2 NPER = new DelegatingFunction();
	public static final Function2 PMT = new ScaledFunction3();
	public static final Function2 PV = new PvFunction();

	public Value combine(int currentRow, int currentColumn, Value tOp,
			Value bOp, Value tterOp) {
		return evaluate(currentRow, currentColumn, tOp, bOp, tterOp,
				missingArgument);
	}

	public Value apply(Value[] pValues, int pRow, int pColumn) {
		// Array lengths 3 to 5 are accepted; any other count returns TypeCode4.FIFTEEN rather than
		// throwing.
		switch (pValues.length) {
		case 3:
			return evaluate(pRow, pColumn, pValues[0], pValues[1], pValues[2],
					missingArgument, defaultArgument);
		case 4:
			return evaluate(pRow, pColumn, pValues[0], pValues[1], pValues[2],
					pValues[3], defaultArgument);
		case 5:
			return evaluate(pRow, pColumn, pValues[0], pValues[1], pValues[2],
					pValues[3], pValues[4]);
		default:
			return TypeCode4.FIFTEEN;
		}
	}

	public double evaluate(double[] values) throws ErrorCodeException {
		double step = 0;
		double formula = 0;
		switch (values.length) {
		// Case 5 falls through into case 4, so {a, b, c, d, 1} gives step d and formula true,
		// while {a, b, c} keeps step 0 and formula false.
		case 5:
			formula = values[4];
		case 4:
			step = values[3];
			break;
		case 3:
			break;
		default:
			throw new IllegalStateException(
					FilterIterator.j(""));
		}
		return evaluate(values[0], values[1], values[2], step,
				formula != 0.0);
	}

	public Value evaluate(int pRow, int pColumn, Value pOp1, Value pOp2,
			Value pOp3, Value pOp4, Value pFormula) {
		double top, bOp, tterOp, sOp;
		double result;
		try {
			top = AbstractFunction.evaluate(pOp1, pRow, pColumn);
			bOp = AbstractFunction.evaluate(pOp2, pRow, pColumn);
			tterOp = AbstractFunction.evaluate(pOp3, pRow, pColumn);
			sOp = AbstractFunction.evaluate(pOp4, pRow, pColumn);

			boolean formula = AbstractFunction.evaluate(pFormula, pRow, pColumn) != 0.0;

			result = evaluate(top, bOp, tterOp, sOp, formula);
			AbstractFunction.checkFinite(result);
		}
		catch (ErrorCodeException e) {
			return e.getErrorCode();
		}

		return new NumberValue(result);
	}


	/** The functions of the table of functions by index, under the names that it gives them. */
	public static final Function2 functionBase = PV;
	/**
	 * These aliases hold the very instances of FV, NPER and PMT, so each pair of names reaches one
	 * shared object.
	 */
	public static final Function2 functionK = FV;
	public static final Function2 functionB = NPER;
	public static final Function2 functionC = PMT;
}
