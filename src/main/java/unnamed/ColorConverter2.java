/*
 * Singleton combiner that turns one resolved value into a number: a string passes through
 * unchanged, any other value is converted to a double and wrapped, and an ErrorCodeException
 * becomes the result as its error code instead of propagating.
 */
package unnamed;

public final class ColorConverter2 extends AbstractCombiner {
    public static final Function2 INSTANCE = new ColorConverter2();

    private ColorConverter2() {
    }

    public Value combineOne(final int depth, final int colorCount, final Value value) {
        final double red;
        try {
            final Value color = FunctionUtils.resolveSingleValue(value, depth, colorCount);
            if (color instanceof StringValue) {
                return color;
            }
            red = FunctionUtils.toDouble(color);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
        return new NumberValue(red);
    }
}
