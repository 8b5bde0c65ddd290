package unnamed;

/**
 * Parity test function: checks whether the integer part of the argument's
 * magnitude has the expected parity.
 */
public final class OddParityFunction implements ExprFunction {

	/** iseven */
	public static final ExprFunction EVEN = new OddParityFunction(0);
	/** isodd */
	public static final ExprFunction oddResult = new OddParityFunction(1);

	private final int expected;

	private OddParityFunction(int e) {
		expected = e;
	}

	private static int parityOf(Value x, int srcCellRow, int srcCellCol) throws ErrorCodeException {
		Value d = FunctionUtils.getSingleValue(x, srcCellRow, (short)srcCellCol);
		double u = FunctionUtils.coerceToDouble(d);
		if (u < 0) {
			u = -u;
		}
		long v = (long)Math.floor(u);
		return (int) (v & 0x01);
	}

	/**
	 * @return whether the parity of the argument matches the expected one.
	 */
	public Value evaluate(Value[] args, EvalContext ec) {
		if (args.length != 1) {
			return TypeCode4.FIFTEEN;
		}

		int parity;
		try {
			parity = parityOf(args[0], ec.getRowIndex(), ec.getColumnIndex());
		} catch (ErrorCodeException e) {
			return e.getErrorCode();
		}
		return BooleanConstant.of(parity == expected);
	}




}
