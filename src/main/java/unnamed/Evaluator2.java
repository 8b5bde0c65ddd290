package unnamed;

/**
 * Chooses a pivot index within a range of an array.
 */
public interface Evaluator2 {

    int evaluate(double[] values, int begin, int end) throws ArithmeticError;
}
