/*
 * Models the continuous uniform distribution on [lower, upper], where the main constructor
 * requires lower < upper. The density, cumulative probability, inverse cumulative probability,
 * mean and variance use closed forms. sample draws from the random source held by
 * AbstractDistribution. The default constructor uses [0, 1].
 */
package unnamed;

public class UniformDistribution extends AbstractDistribution
{
	private static final long serialVersionUID = 20120109L;

	/**
	 * @deprecated should not be used
	 */
	@Deprecated
	public static final double DEFAULT_EPSILON = 1E-9d;

	private final double lower, upper;

	public double density(final double edge)
	{
		// Both endpoints belong to the support. For example, on [2, 6] the density is 0.25 from 2
		// to 6 inclusive and 0 elsewhere.
		if (edge < lower || edge > upper) {
			return 0.0d;
		}
		return 1.0d / (upper - lower);
	}

	public boolean isSupportUpperBoundInclusive()
	{
		return true;
	}

	@Deprecated
	public UniformDistribution(final double lower, final double upper, 
		final double disregared) throws NumericInterval
	{
		this(new DefaultContext(), lower, upper);
	}

	public boolean isSupportLowerBoundInclusive()
	{
		return true;
	}

	public double getVariance()
	{
		final double diff = upper - lower;
		// For example, [2, 6] gives 16 / 12 ≈ 1.333.
		return diff * diff / 12;
	}

	@Deprecated
	public UniformDistribution(final RandomSource rng, 
		final double lower, final double upper, final double disregarded)
	{
		this(rng, lower, upper);
	}

	public double getSupportUpperBound()
	{
		return upper;
	}

	@Override
	public double inverseCumulativeProbability(final double p)
		throws RangeException
	{
		if (p < 0.0d || p > 1.0d) {
			throw new RangeException(p, 0, 1);
		}
		// For example, p = 0.25 on [2, 6] gives 0.25 × 4 + 2 = 3.
		return p * (upper - lower) + lower;
	}

	public double cumulativeProbability(final double limit)
	{
		if (limit <= lower) {
			return 0.0d;
		}
		if (limit >= upper) {
			return 1.0d;
		}
		// For example, limit 3 on [2, 6] gives 1 / 4 = 0.25.
		return (limit - lower) / (upper - lower);
	}

	public double getSupportLowerBound()
	{
		return lower;
	}

	public double getMean()
	{
		return .5d * (lower + upper);
	}

	public boolean isSupportConnected()
	{
		return true;
	}

	public UniformDistribution(final RandomSource rng, 
		final double lower, final double upper)
		throws NumericInterval
	{
		super(rng);
		// Equal bounds are rejected as well, so upper − lower is never zero in the divisions
		// above.
		if (lower >= upper) {
			throw new NumericInterval(LocalizedFormats.INVALID_INTERVAL, 
				lower, upper, false);
		}
		this.lower = lower;
		this.upper = upper;
	}

	public UniformDistribution(final double lower, final double upper) 
		throws NumericInterval
	{
		this(new DefaultContext(), lower, upper);
	}

    public UniformDistribution() {
        this(0, 1);
    }

	@Override
	public double sample()
	{
		final double edge = random.nextDouble();
		// Blends the bounds linearly: edge 0 gives lower and edge 1 gives upper. For example, edge
		// 0.5 on [2, 6] gives 4.
		return edge * upper + (1.0d - edge) * lower;
	}
}
