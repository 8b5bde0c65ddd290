/*
 * Converts any object to a double. A Number goes through doubleValue and anything else is parsed
 * from its toString text. Because equals treats all instances as equal, the constant hashCode
 * keeps the equals and hashCode contract.
 */
package unnamed;

import java.io.Serializable;

public class LenientDouble implements Serializable {

    private static final long SERIAL_VERSION = 4019938025047800455L;

    @Override
    public int hashCode() {
        return 401993047;
    }

    public double evaluate(Object value) throws NullArgumentException2, ArithmeticError {
        if (value == null) {
            // Null is rejected before the instanceof check, so the later toString call never runs
            // on null.
            throw new NullArgumentException2(LocalizedFormats.id);
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            // Integer 3 takes the branch above and gives 3.0, while the string "2.5" reaches this
            // line and gives 2.5.
            return Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            throw new ArithmeticError(LocalizedFormats.NOT_A_NUMBER,
                                            value.toString());
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LenientDouble;
    }
}
