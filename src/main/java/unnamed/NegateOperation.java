/*
 * Unary combiner that negates one evaluated sample. An evaluation or conversion error is returned
 * as its error value instead of a number.
 */
package unnamed;

public final class NegateOperation extends AbstractCombiner {

    public final static Function2 INSTANCE = new NegateOperation();

    private NegateOperation() {

    }

    public Value combineOne(int tileCorner, int sampleOffset, Value sample) {
        double value;
        try {
            Value temp = FunctionUtils.evaluate(sample, tileCorner, sampleOffset);
            value = FunctionUtils.toDouble(temp);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
        // Returning the shared ZERO avoids producing -0.0 from negating 0.0.
        if (value == 0.0) {
            return NumberValue.ZERO;
        }
        return new NumberValue(-value);
    }
}
