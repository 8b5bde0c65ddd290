package unnamed;

/**
 * Tests whether the value is no text.
 */
public final class NotInstanceFilter extends ColorTransform {

    @Override
    public boolean matches(Value value) {
        return !(value instanceof StringValue);
    }
}
