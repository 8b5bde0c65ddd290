package unnamed;

/**
 * Implementation of the unary negation operator
 */
public class NegatingOperator
implements Transformer3, DeprecatedChainable
{
	/**
	 * Computes the function value from the function argument.
	 * 
	 * @param argumentValue
	 *        the function argument
	 * @return The function value computed from its argument
	 */
	public double evaluate(double argumentValue)
	{
		return -argumentValue;
	}

	/** {@inheritDoc} */
	@Deprecated
	public DeprecatedChainable unwrap()
	{
		return new ConstantFunction(-1.0);
	}

	/** {@inheritDoc} */
	public DerivativeValue transform(DerivativeValue value)
	{
		return value.negate();
	}
}
