package unnamed;

/** Converts a <code>Boolean</code> to a <code>String</code> and back. */
public final class BooleanStringConverter extends TypeConverter {

    @Override
    public Object encode(Object source) {
        return ((Boolean) source).toString();
    }

    @Override
    public Object decode(Object source) {
        return Boolean.valueOf((String) source);
    }
}
