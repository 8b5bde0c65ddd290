package unnamed;

/**
 * Element wise square root operation
 */
public final class SquareRootOperation extends UnaryFunction2 {

	@Override
	public double compute( final double value )
	{
		return Math.sqrt( value );
	}
	
}
