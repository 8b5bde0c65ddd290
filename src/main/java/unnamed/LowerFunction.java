package unnamed;

/**
 * Turns a text to lower case.
 */
public final class LowerFunction extends StringConverter {

    public Value convert(String s) {
        return new StringValue(s.toLowerCase());
    }
}
