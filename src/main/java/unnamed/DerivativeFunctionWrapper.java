package unnamed;

/**
 * The identity: evaluate returns t unchanged, and transform returns the given value.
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
		return derivative;
	}
}
