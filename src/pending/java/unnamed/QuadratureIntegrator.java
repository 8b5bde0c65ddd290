package unnamed;

/**
 * Typed front end over AbstractIntegrator for DecimalBase values; the getters cast the base class
 * results.
 */
@Deprecated
public class QuadratureIntegrator extends AbstractIntegrator
{

	public QuadratureIntegrator(final DecimalBase lower, final DecimalBase upper, 
		final DecimalBase accuracy, final int itCnt)
    	throws AbstractSampler
    {
		super(lower, upper, accuracy, itCnt);
	}

	public DecimalBase integrate(final int itCnt, final Integrand integrand, 
		final DecimalBase min, final DecimalBase max, 
		final DecimalBase accuracy, final Phase type) 
		throws NullArgumentException2, EvaluationException
	{
		Checks.requireNonNull(integrand);
		final Transform<DecimalBase> transform = new TransformAdapter<DecimalBase>(this, integrand);
		// A result of any type other than DecimalBase fails here with ClassCastException.
		return (DecimalBase) integrate(itCnt, transform, min, max, accuracy, type);
	}

	public DecimalBase getUpperResult()
	{
	   return (DecimalBase) super.getUpperValue();
	}

	public DecimalBase getLowerResult()
	{
	   return (DecimalBase) super.getLowerValue();
	}

	public DecimalBase integrateDefault(final int itCnt, final Integrand integrand,
		final DecimalBase min, final DecimalBase max, final Phase type)
		throws NullArgumentException2, EvaluationException
	{
		// The fifth argument is the midpoint (min + max) / 2; e.g. min 0 and max 4 pass 2.
		return integrate(itCnt, integrand, min, max, 
			min.add(max).divide(2), type);
	}

	/**
	 * These overrides go through the typed getters, which call the super methods, so they do not
	 * recurse.
	 */
	@Override
   public FieldElement2 getLowerValue() {
	   return getLowerResult();
	}

	@Override
	public FieldElement2 getResult() {
		return getResultValue();
	}

	@Override
	public FieldElement2 getUpperValue() {
		return getUpperResult();
	}

	public DecimalBase getResultValue()
	{
	   return (DecimalBase) super.getResult();
	}

}
