package unnamed;

public interface KernelFunction {

    /** Returns the value of the function for the two operands.
     *
     * @param x the first operand
     * @param y the second operand
     * @return the value of the function
     */
    double evaluate(double[] x, double[] y) throws InvalidRoundingModeException;

    /** Returns the value of the function for the two operands and two
     * additional index arguments.
     *
     * @param x the first operand
     * @param y the second operand
     * @return the value of the function
     */
    double evaluateRange(double[] x, double[] y, int xloc, int yloc) throws InvalidRoundingModeException;

}
