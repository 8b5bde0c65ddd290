package unnamed;

/**
 * Optimizer base that wraps plain arrays into optimization data.
 * @param <FUNC> Type of the function to be optimized.
 */
@Deprecated
public abstract class BaseFunctionSegment<FUNC extends VectorFunction>
    extends FunctionOptimizerBase<FUNC>
    implements Listener4<FUNC>, ArrayOptimizer<FUNC> {
    
    /**
     * Simple constructor.
     *
     * @param pair passed to the base class.
     */
    public BaseFunctionSegment(PairPredicate<PointValuePair> pair) {
        super(pair);
    }
    
    /**
     * Constructor without arguments.
     */
    @Deprecated
    public BaseFunctionSegment() {}
    
    /**
     * Runs the base optimization with the array wrapped as point data.
     */
    @Override
    public PointValuePair buildWithArray(int i, FUNC multivariateVectorFunction, ResultOrder goal, double[] doubles1) {
        return super.optimize(i, multivariateVectorFunction, goal, new PointData(doubles1));
    }
    
    public PointValuePair buildWithArrays(int i, FUNC multivariateVectorFunction, ResultOrder goal, double[] doubles1, double[] f, double[] doubles2) {
        return super.optimize(i, multivariateVectorFunction, goal, new PointData(doubles1), new RangeData(f, doubles2));
    }
}
