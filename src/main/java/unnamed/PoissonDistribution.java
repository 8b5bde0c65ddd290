/*
 * Computes a Poisson probability as a spreadsheet function. The first two arguments are evaluated
 * to x and the mean, and the boolean third argument picks the cumulative or the point value.
 * Argument and result checks raise ErrorCodeException, which evaluate turns into a returned error
 * value.
 */
package unnamed;

public final class PoissonDistribution extends ValueFunction2
{
	private static final double ONE = 1.0;

	/**
	 * Holds 0! through 20!. 20! is the largest factorial that fits in a long, so factorial rejects
	 * any argument outside 0..20.
	 */
	private final long[] factorials =
			{
				1L, 1L, 2L, 6L, 24L, 120L, 720L, 5040L, 40320L, 362880L, 3628800L, 39916800L, 479001600L, 6227020800L, 87178291200L, 1307674368000L, 20922789888000L, 355687428096000L, 6402373705728000L, 121645100408832000L, 2432902008176640000L
			};

	private boolean bothZero(double x, double mean)
	{
		boolean result = false;
		if (x == 0 && mean == 0)
		{
			result = true;
		}
		return result;
	}

	private boolean requireNonNegative(double x) throws ErrorCodeException
	{

		FunctionUtils.checkFinite(x);
		if (x < 0)
		{
			throw new ErrorCodeException(TypeCode4.THIRTY_SIX);
		}

		return true;
	}

	private double poissonPmf(int k, double mean)
	{
		// the implementation calculates exp(-mean) * mean^k / k!
		return Math.pow(mean, k) * Math.exp(-mean) / factorial(k);
	}

	public long factorial(int a)
	{
		if (a < 0 || a > 20)
		{
			throw new IllegalArgumentException(Pattern2.decode(""));
		}
		return factorials[a];
	}

	public Value evaluate(int whichCell, int whichRow,
	                                Value v1, Value v2, Value v3)
	{
		double x = 0;
		double mean = 0;
		// The third argument must be a BooleanConstant; any other Value type fails this cast.
		boolean cumulative = ((BooleanConstant) v3).getValue();
		double result = 0;
		try
		{
			x = AbstractFunction.evaluate(v1, whichCell, whichRow);
			mean = AbstractFunction.evaluate(v2, whichCell, whichRow);

			// x=0 with mean=0 returns 1 before the non-negativity checks run.
			if (bothZero(x, mean))
			{
				return new NumberValue(ONE);
			}

			requireNonNegative(x);
			requireNonNegative(mean);

			// x is truncated to int, so x=2.7 is treated as 2. An x above 20 reaches factorial's
			// IllegalArgumentException, which this catch does not handle.
			if (cumulative)
			{
				// Sums the point probabilities from 0 to x. For example, x=1 and mean=1 give e^-1
				// + e^-1 ≈ 0.7358.
				result = cumulativeProbability((int) x, mean);
			}
			else
			{
				// For example, x=2 and mean=3 give 9·e^-3/2 ≈ 0.224.
				result = poissonPmf((int) x, mean);
			}

			FunctionUtils.checkFinite(result);
		}
		catch (ErrorCodeException e)
		{
			return e.getErrorCode();
		}
		return new NumberValue(result);
	}

	private double cumulativeProbability(int x, double mean)
	{
		double cdf = 0;
		for (int i = 0; i <= x; i++)
		{
			cdf += poissonPmf(i, mean);
		}
		return cdf;
	}
}
