package unnamed;

/**
 * Unary real-valued function
 */
public interface UnaryDoubleFunction {
    /**
     * Evaluates the function
     * 
     * @param t real number
     * @return real value
     */
    double evaluate(double t);
}
