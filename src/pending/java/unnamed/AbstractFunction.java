package unnamed;

/**
 * Abstract base implementation of a numeric function.
 *
 */
public abstract class AbstractFunction implements Function2 {

	/**
	 * Tests if a double value is finite.
	 *
	 * @param a
	 *            value to test
	 * @exception ErrorCodeException
	 *                if the value is not finite
	 */
	public static final void checkFinite(final double a) throws ErrorCodeException {
		if (Double.isNaN(a) || Double.isInfinite(a)) {
			throw new ErrorCodeException(TypeCode4.THIRTY_SIX);
		}
	}

	
	/**
	 * Evaluates over the range from <code>startIndex</code> to
	 * <code>startIndex + length</code>.
	 *
	 * @param destiny
	 *            the arguments
	 * @param startIndex
	 *            the start index
	 * @param length
	 *            the length
	 * @return the value
	 * @throws ErrorCodeException
	 *             the evaluation exception
	 */
	public abstract double evaluateRange(Value[] destiny, int startIndex,
			int length) throws ErrorCodeException;

	/**
	 * Evaluates the function on a single argument.
	 *
	 * @param arg
	 *            the argument
	 * @param ward
	 *            the ward
	 * @param len
	 *            the len
	 * @return the double
	 * @throws ErrorCodeException
	 *             the evaluation exception
	 */
	public static final double evaluate(final Value arg, final int ward, final int len)
			throws ErrorCodeException {
		double result = Double.NaN;
		if (arg != null) {
			final Value val = FunctionUtils.subRange(arg, ward, len);
			result = FunctionUtils.toDouble(val);
			checkFinite(result);
			return result;
		}
		throw new IllegalArgumentException(DOMSerializer.j(""));
	}

	/**
	 * Evaluates the function on a set of arguments and returns the error value
	 * of the exception if the evaluation fails or the result is not finite.
	 *
	 * @param destiny
	 *            the arguments
	 * @param ward
	 *            the ward
	 * @param len
	 *            the len
	 * @return the value
	 */
	public final Value evaluateSafe(final Value[] destiny, final int ward, final int len) {
		double result = ZERO_VALUE;
		try {
			result = evaluateRange(destiny, ward,len);
			checkFinite(result);
		} catch (ErrorCodeException e) {
			return e.getErrorCode();
		}
		return new NumberValue(result);
	}


	/** Zero*/
	public static final double ZERO_VALUE = 0.0D;


	/** The Constant absFunction.*/
	public static final Function2 absFunction = new AbsFunction();
	/** The cube root function. */
	public static final Function2 cubeRootFunction = new CubeRootFunction();
	/** The double function.*/
	public static final Function2 doubleFunction = new DoubleFunction();
	/** The expm1 function.*/
	public static final Function2 expm1Function = new Expm1Function();

	/** The ceiling function. */
	public static final Function2 ceilingFunction = new CeilingFunction();
	/** The reciprocal function. */
	public static final Function2 reciprocalFunction = new ReciprocalFunction();
	/** The square root operation.*/
	public static final Function2 squareRootOperation = new SquareRootOperation();
	
	/** The exp function.*/
	public static final Function2 expFunction = new ExpFunction();
	/** The adapter function. */
	public static final Function2 adapterFunction = new AdapterFunction();
	
	/** the power function 2. */
	public static final Function2 powerFunction2 = new PowerFunction2();
	/** The sign function. */
	public static final Function2 signFunction = new SignFunction();
	/** scaled function*/
	public static final Function2 scaledFunction = new ScaledFunction2();
	/** The power function. */
	public static final Function2 powerFunction = new PowerFunction();
	/** roundFunction */
	public static final Function2 roundFunction = new RoundFunction();
	/** The floor function. */
	public static final Function2 floorFunction = new FloorFunction();
	/** The truncate operation. */
	public static final Function2 truncateOperation = new TruncateOperation();
	/** The wrapped scalar function.*/
	public static final Function2 wrappedScalarFunction = new WrappedScalarFunction();
	/**	The half down rounding.  */
	public static final Function2 halfDownRounding = new HalfDownRounding();
	/** The random value factory. */
	public static final Function2 randomValueFactory = new RandomValueFactory();
	/** The transform function m. */
	public static final Function2 transformFunctionM = new TransformFunctionM();
	/** The transform function f. */
	public static final Function2 transformFunctionF = new TransformFunctionF();
	/** The mathematical op. */
	public static final Function2 mathOp = new MathOp();
	
	/** The log function. */
	public static final Function2 logFunction = new LogFunction();
	/** The log function 2. */
	public static final Function2 logFunction2 = new LogFunction2();
	/** The sqrt operation. */
	public static final Function2 sqrtOperation = new SqrtOperation();
	/** The degree to radian. */
	public static final Function2 degreeToRadian = new DegreeToRadian();
	/** The radian to degree. */
	public static final Function2 radianToDegree = new RadianToDegree();
	/** The negate function. */
	public static final Function2 negateFunction = new NegateFunction();
	/** The poisson distribution. */
	public static final Function2 poissonDistribution = new PoissonDistribution();
	/** The safe divider. */
	public static final Function2 safeDivider = new SafeDivider();

	/** The cosh function. */
	public static final Function2 coshFunction = new CoshFunction();
	/** The cosine function. */
	public static final Function2 cosineFunction = new CosineFunction();
	/** The sine function. */
	public static final Function2 sineFunction = new SineFunction();
	/** The tan function. */
	public static final Function2 tanFunction = new TanFunction();
	/** The arctan function. */
	public static final Function2 arctanFunction = new ArctanFunction();
	/** The arc sine function. */
	public static final Function2 arcSineFunction = new ArcSineFunction();
	/** The arc cosine function. */
	public static final Function2 arcCosineFunction = new ArcCosineFunction();

	/** The Constant TEN. */
	public static final double TEN = 10.0d;
	/** The Constant LN_10. */
	public static final double LN_10 = Math.log(TEN);

	/** The Constant TWO. */
	public static final NumberValue TWO = new NumberValue(2.0d);
	
	/** The Constant ZERO. */
	public static final NumberValue ZERO = new NumberValue(0.0d);
	
	/** The Constant PI. */
	public static final NumberValue PI = new NumberValue(3.141592653589793d);
}
