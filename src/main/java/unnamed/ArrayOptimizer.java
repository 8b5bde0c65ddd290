package unnamed;

/**
 * An optimizer that is handed its start point as a plain array.
 *
 * @param <FUNC> the type of function that it optimizes
 */
@Deprecated
public interface ArrayOptimizer<FUNC extends MultivariateFunction> {
    PointValuePair buildWithArray(int maxEval, FUNC f, ResultOrder goal, double[] start);
}
