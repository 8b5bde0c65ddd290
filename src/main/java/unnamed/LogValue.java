package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * A positive number in decimal form, made from a 64-bit binary mantissa (top bit set) and a binary exponent;
 * rounded, it keeps the fifteen significant digits by which doubles are compared.
 */
public final class LogValue implements Comparable {
    private static final MathContext DIGITS = new MathContext(15, RoundingMode.HALF_UP);

    private final BigDecimal value;

    private LogValue(BigDecimal value) {
        this.value = value;
    }

    /** The value {@code mantissa * 2^(exponent - 63)}. */
    public static LogValue fromParts(BigInteger mantissa, int exponent) {
        int shift = exponent - 63;
        BigDecimal v = new BigDecimal(mantissa);
        if (shift >= 0) {
            v = v.multiply(new BigDecimal(BigInteger.ONE.shiftLeft(shift)));
        } else {
            v = v.divide(new BigDecimal(BigInteger.ONE.shiftLeft(-shift)));
        }
        return new LogValue(v);
    }

    /** The value rounded to fifteen significant digits. */
    public LogValue toLogValue() {
        return new LogValue(value.round(DIGITS));
    }

    public BigDecimal toBigDecimal() {
        return value;
    }

    public int compareTo(Object other) {
        return value.compareTo(((LogValue) other).value);
    }

    public boolean equals(Object other) {
        return other instanceof LogValue && value.compareTo(((LogValue) other).value) == 0;
    }

    public int hashCode() {
        return value.stripTrailingZeros().hashCode();
    }

    public String toString() {
        return value.toString();
    }
}
