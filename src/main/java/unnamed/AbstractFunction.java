package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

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
	public final Value apply(final Value[] destiny, final int ward, final int len) {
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
	public static final Function2 reciprocalFunction = new InverseFunction();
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

	/** The functions of the table of functions by index, under the names that it gives them. */
	public static final Function2 FUNCTION_A = sineFunction;
	public static final Function2 FUNCTION_U_2 = cosineFunction;
	public static final Function2 FUNCTION_I = tanFunction;
	public static final Function2 FUNCTION_F_2 = arctanFunction;
	public static final Function2 FUNCTION_L = sqrtOperation;
	public static final Function2 FUNCTION_X = expFunction;
	public static final Function2 FUNCTION_T_2 = logFunction;
	public static final Function2 FUNCTION_I_2 = absFunction;
	public static final Function2 FUNCTION_G = halfDownRounding;
	public static final Function2 FUNCTION_T = signFunction;
	public static final Function2 FUNCTION_C = roundFunction;
	public static final Function2 FUNCTION_D = randomValueFactory;
	public static final Function2 FUNCTION_Y_2 = arcSineFunction;
	public static final Function2 FUNCTION_A_2 = arcCosineFunction;
	public static final Function2 FUNCTION_H = logFunction2;
	public static final Function2 FUNCTION_R = truncateOperation;
	public static final Function2 FUNCTION_V = adapterFunction;
	public static final Function2 FUNCTION_B_2 = coshFunction;
	public static final Function2 FUNCTION_E = wrappedScalarFunction;
	public static final Function2 FUNCTION_Y = transformFunctionM;
	public static final Function2 FUNCTION_H_2 = transformFunctionF;
	public static final Function2 FUNCTION_O_2 = scaledFunction;
	public static final Function2 FUNCTION_W = mathOp;
	public static final Function2 FUNCTION_M = floorFunction;
	public static final Function2 FUNCTION_M_2 = ceilingFunction;
	public static final Function2 FUNCTION_K = poissonDistribution;
	public static final Function2 FUNCTION_W_2 = degreeToRadian;
	public static final Function2 FUNCTION_J = radianToDegree;

	/** Pi. */
	public static final Function2 FUNCTION_P = new VarargsFunction() {
		public Value at(int row, int column) {
			return PI;
		}
	};

	/** The logarithm to base ten. */
	public static final Function2 FUNCTION_N = new UnaryFunction2() {
		public double compute(double value) {
			return Math.log10(value);
		}
	};

	/** The remainder of a division, of the sign of the divisor. */
	public static final Function2 FUNCTION_U = new ArithmeticOp() {
		public double compute(double value, double divisor) throws ErrorCodeException {
			if (divisor == 0.0) {
				throw new ErrorCodeException(TypeCode4.SEVEN);
			}
			return value - divisor * Math.floor(value / divisor);
		}
	};

	/** The angle of a point given by its x and y. */
	public static final Function2 FUNCTION_D_2 = new ArithmeticOp() {
		public double compute(double x, double y) throws ErrorCodeException {
			if (x == 0.0 && y == 0.0) {
				throw new ErrorCodeException(TypeCode4.SEVEN);
			}
			return Math.atan2(y, x);
		}
	};

	/** The factorial of the integer part of a number. */
	public static final Function2 FUNCTION_B = new UnaryFunction2() {
		public double compute(double value) throws ErrorCodeException {
			int n = (int) Math.floor(value);
			if (n < 0) {
				throw new ErrorCodeException(TypeCode4.THIRTY_SIX);
			}
			double result = 1;
			for (int i = 2; i <= n && !Double.isInfinite(result); i++) {
				result *= i;
			}
			return result;
		}
	};

	/** A number rounded away from zero to a count of digits. */
	public static final Function2 FUNCTION_O = new ArithmeticOp() {
		public double compute(double value, double digits) {
			return new BigDecimal(Double.toString(value)).setScale((int) digits, RoundingMode.UP).doubleValue();
		}
	};

	/** A number rounded toward zero to a count of digits. */
	public static final Function2 FUNCTION_R_2 = new ArithmeticOp() {
		public double compute(double value, double digits) {
			return new BigDecimal(Double.toString(value)).setScale((int) digits, RoundingMode.DOWN).doubleValue();
		}
	};

	/** A number raised to a power. */
	public static final Function2 FUNCTION_P_2 = new ArithmeticOp() {
		public double compute(double value, double power) {
			return Math.pow(value, power);
		}
	};

	/** A number as a currency text, with a count of decimals, two if none is given. */
	public static final Function2 FUNCTION_F = new MultiArgFunction() {
		public Value evaluate(int row, int column, Value number) {
			return evaluate(row, column, number, TWO);
		}

		public Value evaluate(int row, int column, Value number, Value decimals) {
			try {
				double value = AbstractFunction.evaluate(number, row, column);
				int digits = (int) Math.floor(AbstractFunction.evaluate(decimals, row, column));
				double rounded = new BigDecimal(Double.toString(value)).setScale(digits, RoundingMode.HALF_UP).doubleValue();
				NumberFormat format = NumberFormat.getCurrencyInstance();
				format.setMinimumFractionDigits(Math.max(digits, 0));
				format.setMaximumFractionDigits(Math.max(digits, 0));
				return new StringValue(format.format(rounded));
			} catch (ErrorCodeException e) {
				return e.getErrorCode();
			}
		}
	};
}
