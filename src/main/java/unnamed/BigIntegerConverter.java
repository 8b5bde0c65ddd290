package unnamed;

import java.math.BigInteger;

/** Converts a <code>BigInteger</code> to a <code>String</code> and back. */
public final class BigIntegerConverter extends TypeConverter {

    @Override
    public Object encode(Object source) {
        return ((BigInteger) source).toString();
    }

    @Override
    public Object decode(Object source) {
        return new BigInteger((String) source);
    }
}
