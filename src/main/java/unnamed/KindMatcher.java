package unnamed;

/**
 * Tests whether the value is an error other than the missing value.
 */
public final class KindMatcher extends ColorTransform {

    @Override
    public boolean matches(Value value) {
        return value instanceof TypeCode4 && value != TypeCode4.FORTY_TWO;
    }
}
