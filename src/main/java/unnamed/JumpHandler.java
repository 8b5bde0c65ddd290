/*
 * Singleton two-argument function that reduces each argument to a single value for the given lower
 * and upper positions and joins their names into one string value.
 */
package unnamed;

public final class JumpHandler extends TwoArgFunction {

    public static final Function2 INSTANCE = new JumpHandler();

    private Object describe(Value value) {
        if (value instanceof Describable) {
            return ((Describable)value).getName2();
        } else if (value == BlankValue.INSTANCE) {
            return "";
        } else {
            throw new IllegalAccessError(MessageStrings.text("") + value.getClass().getName() + Texts.text(""));
        }
    }

    /**
     * If reducing either argument throws ErrorCodeException, its error code is returned in place
     * of a string; a Describable contributes getName2, a blank value contributes nothing, and any
     * other type raises IllegalAccessError.
     */
    @Override
    public Value applyBinary(int lower, int upper, Value a, Value b) {
        Value c, d;
        try {
            c = FunctionUtils.getSingleValue(a, lower, upper);
            d = FunctionUtils.getSingleValue(b, lower, upper);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(describe(c));
        sb.append(describe(d));

        return new StringValue(sb.toString());

    }

    private JumpHandler() { }

}
