package unnamed;

public abstract class AbstractTransform
    extends AbstractOptimizer<WeightedArray>
{
    /**
     * Transform taken from the optimization data.
     */
    private Transform transform;

    /**
     * Applies the configured transform to the given data.
     */
    public double[] applyTransform( final double[] independentData )
    {
        return transform.transform( independentData ) ;
    }

    public AbstractTransform( OptimizationProblem<WeightedArray> problem )
    {
        super( problem );
    }

    @Override
    public void applyOptions( final OptimizationData... optData )
    {
        super.applyOptions( optData );

        // The first Wrapper among the data supplies the transform
        for ( OptimizationData datum : optData )
        {
            if ( datum instanceof Wrapper )
            {
                transform = ( (Wrapper) datum ).getInner();
                break;
            }
        }
    }

    @Override
    public WeightedArray optimize( final OptimizationData... optData )
        throws FunctionEvaluationException
    {
        return super.optimize( optData );
    }
}
