package unnamed;

/**
 * Converts from/to {@code Double} instances to/from {@code String}
 * instances.
 */
public final class DoubleStringConverter extends TypeConverter {

    @Override
    public Object fromString(Object text) {
        return Double.parseDouble((String) text);
    }

    @Override
    public Object format(Object result) {
        return Double.toString(((Double) result).doubleValue());
    }
}
