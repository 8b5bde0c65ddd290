/*
 * Adapts a ValueTransformer to the inherited solve through a TransformAdapter. The accessors
 * return the inherited absolute, relative and function-value accuracies under other names.
 */
package unnamed;

/**
 * Typed front end over BracketSolver for DecimalBase values.
 */
@Deprecated
public class QuadratureIntegrator extends BracketSolver<DecimalBase>
{

	public QuadratureIntegrator(final DecimalBase lower, final DecimalBase upper, 
		final DecimalBase accuracy, final int itCnt)
    	throws AbstractSampler
    {
		super(lower, upper, accuracy, itCnt);
	}

	public DecimalBase integrate(final int itCnt, final ValueTransformer integrand, 
		final DecimalBase min, final DecimalBase max, 
		final DecimalBase accuracy, final Phase type) 
		throws NullArgumentException2, EvaluationException
	{
		// A null integrand is rejected before any adapter is built.
		Checks.requireNonNull(integrand);
		final Transform2<DecimalBase> transform = new TransformAdapter(this, integrand);
		return solve(itCnt, transform, min, max, accuracy, type);
	}

	public DecimalBase getUpperResult()
	{
	   return super.getAbsoluteAccuracy();
	}

	public DecimalBase getLowerResult()
	{
	   return super.getRelativeAccuracy();
	}

	public DecimalBase integrateDefault(final int itCnt, final ValueTransformer integrand,
		final DecimalBase min, final DecimalBase max, final Phase type)
		throws NullArgumentException2, EvaluationException
	{
		// The midpoint of the range is passed as the fifth argument. For example, min 2 and max 6
		// give 4.
		return integrate(itCnt, integrand, min, max, 
			min.add(max).divide(2), type);
	}

	public DecimalBase getResultValue()
	{
	   return super.getFunctionValueAccuracy();
	}

}
