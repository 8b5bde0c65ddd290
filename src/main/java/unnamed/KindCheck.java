package unnamed;

/**
 * Tests whether the value is a text.
 */
public final class KindCheck extends ColorTransform {

    @Override
    public boolean matches(Value value) {
        return value instanceof StringValue;
    }
}
