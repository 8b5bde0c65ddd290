package unnamed;

public abstract class AbstractTransform
    extends BaseOptimizer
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
    public void configure( final OptimizationData... optData )
    {
        super.configure( optData );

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
    public WeightedArray process( final OptimizationData... optData )
        throws FunctionEvaluationException
    {
        return super.process( optData );
    }
}
