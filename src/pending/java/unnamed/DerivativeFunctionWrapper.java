package unnamed;

/**
 * evaluate returns t unchanged, while transform returns the derivative of the given value.
 */
public class DerivativeFunctionWrapper implements Transformer3, DeprecatedChainable
{
	public double evaluate(final double t) {
		return MathUtils.identity(t);
	}

	@Deprecated
	@Override
	public UnaryDoubleFunction unwrap()
	{
		return TransformAdapters.adapt((Transformer3) this)
			.unwrap();
	}

	@Override
	public DerivativeValue transform(final DerivativeValue derivative)
	{
		return derivative.getDerivative();
	}
}
