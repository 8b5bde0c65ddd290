package unnamed;

public abstract class ArithmeticOp extends TwoArgFunction {
    public Value applyBinary(int page, int node, Value left, Value right) {
        try {
            double leftVal = AbstractFunction.evaluate(left, page, node);
            double rightVal = AbstractFunction.evaluate(right, page, node);
            double result = compute(leftVal, rightVal);
            AbstractFunction.checkFinite(result);
            return new NumberValue(result);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }

    /**
     * Calculates the result of this operation.
     *
     * @param left  The left operand.
     * @param right The right operand.
     * @return The result.
     * @throws ErrorCodeException If the evaluation of the function should be
     * aborted.
     */
    public abstract double compute(double left, double right)
            throws ErrorCodeException;
}
