package unnamed;

/**
 * Accepts any literal number.
 */
public final class LpFilter extends ColorTransform {

    @Override
    public boolean matches(Value value) {
        return value instanceof NumberValue;
    }

}
