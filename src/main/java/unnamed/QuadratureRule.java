package unnamed;

public interface QuadratureRule<FUNC extends UnaryDoubleFunction> {

    /** Returns the number of points.
     * @return number of points
     */
    int getPointCount();

    /** Computes a value of the function over the interval [a, b],
     * using an additional starting value.
     * @param function the function
     * @param a left bound of the interval
     * @param b right bound of the interval
     * @return the computed value
     */
    double integrate(int order, FUNC function, double a, double b, double derivativeOfTransform) throws InvalidRoundingModeException, FunctionEvaluationException;

    /** Computes a value of the function over the interval [a, b].
     * @param function the function
     * @param a left bound of the interval
     * @param b right bound of the interval
     * @return the computed value
     */
    double integrateBounded(int order, FUNC function, double a, double b) throws InvalidRoundingModeException, FunctionEvaluationException;

    /** Computes a value of the function starting from a.
     * @param function the function
     * @param a the starting value
     * @return the computed value
     */
    double integrateFrom(int order, FUNC function, double a);

    /** Returns the lower integration bounds.
     * @return the lower integration bounds
     */
    public double getLowerBound();

    /** Returns the upper integration bounds.
     * @return the upper integration bounds
     */
    public double getUpperBound();

    /** Returns the tolerance.
     * @return the tolerance.
     */
    public double getTolerance();

    /** The order used to gain this approximation.
     * @return order of the approximation.
     */
    public int getOrder();
}
