package unnamed;

/**
 * Compares the boolean looked up with the booleans of a lookup range: false comes before true.
 */
public final class BooleanSignFunction extends TypeCheck {

    private final boolean value;

    public BooleanSignFunction(BooleanConstant lookupValue) {
        super(lookupValue);
        value = lookupValue.getValue();
    }

    @Override
    public String getDescription() {
        return String.valueOf(value);
    }

    @Override
    public Sign checkInstance(Value other) {
        boolean otherValue = ((BooleanConstant) other).getValue();
        if (value == otherValue) {
            return Sign.ZERO;
        }
        return value ? Sign.POSITIVE : Sign.NEGATIVE;
    }
}
