/*
 * Acts as the identity function: evaluate returns its argument, transform returns the derivative
 * unchanged, and unwrap gives a constant 1.0.
 */
package unnamed;

public class IdentityFunction2 implements Transformer3, DeprecatedChainable
{

	public double evaluate(final double argument) {
		return argument;
	}

	@Deprecated
	@Override
	public DeprecatedChainable unwrap() {
		return new ConstantFunction(1.0);
	}

	@Override
	public DerivativeValue transform(final DerivativeValue derivative)
	{
		return derivative;
	}
}
