package unnamed;

/** Converts an <code>Integer</code> to a <code>Boolean</code> (0 is false) and back (1 or 0). */
public final class IntegerBooleanConverter extends TypeConverter {

    @Override
    public Object encode(Object source) {
        return Boolean.valueOf(((Integer) source).intValue() != 0);
    }

    @Override
    public Object decode(Object source) {
        return Integer.valueOf(((Boolean) source).booleanValue() ? 1 : 0);
    }
}
