package unnamed;

/**
 * Converts from/to {@code Double} instances to/from {@code String}
 * instances.
 */
public final class DoubleStringConverter extends TypeConverter {

    @Override
    public Object decode(Object text) {
        return Double.parseDouble((String) text);
    }

    @Override
    public Object encode(Object result) {
        return Double.toString(((Double) result).doubleValue());
    }
}
