package unnamed;

/**
 * Tests whether the value is blank.
 */
public final class KindFilter extends ColorTransform {

    @Override
    public boolean matches(Value value) {
        return value == BlankValue.INSTANCE;
    }
}
