package unnamed;

import java.math.BigDecimal;

/** Converts a <code>BigDecimal</code> to a <code>String</code> and back. */
public final class BigDecimalConverter extends TypeConverter {

    @Override
    public Object encode(Object source) {
        return ((BigDecimal) source).toString();
    }

    @Override
    public Object decode(Object source) {
        return new BigDecimal((String) source);
    }
}
