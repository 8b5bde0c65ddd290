package unnamed;

/**
 * Compares the number looked up with the numbers of a lookup range.
 */
public final class NumberSignFunction extends TypeCheck {

    private final double value;

    public NumberSignFunction(NumberValue lookupValue) {
        super(lookupValue);
        value = lookupValue.getValue();
    }

    @Override
    public String getDescription() {
        return String.valueOf(value);
    }

    @Override
    public Sign checkInstance(Value other) {
        return Sign.valueOf(Double.compare(value, ((NumberValue) other).getValue()));
    }
}
