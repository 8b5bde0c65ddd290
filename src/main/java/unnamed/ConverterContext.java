package unnamed;

/**
 * An optimizer that fits a vector-valued function to target values in the least squares sense.
 */
@Deprecated
public interface ConverterContext {

    /**
     * @param maxEval the greatest number of evaluations
     * @param f the function
     * @param target the values that the function is to reach
     * @param weight the weight of each target value in the sum of squares
     * @param startPoint the start point
     * @return the point found and the value of the function there
     */
    ValueVectorPair optimize(int maxEval, ListNode f, double[] target, double[] weight, double[] startPoint);

    /** @return the greatest number of evaluations of the last optimization */
    int getMaxEvaluations();

    /** @return the number of evaluations of the last optimization */
    int getEvaluations();
}
