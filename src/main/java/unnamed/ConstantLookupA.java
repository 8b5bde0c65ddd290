/*
 * Holds a rational value as a numerator and a denominator and exposes it as a Number by dividing
 * in double precision; the int and long views truncate that quotient toward zero.
 */
package unnamed;

/**
 * A rational value, numerator over denominator, as TIFF and EXIF store it.
 */
public class ConstantLookupA extends Number {
    private static final long serialVersionUID = 1L;

    private final long numerator;

    private final long denominator;

    public ConstantLookupA(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public long getNumerator() {
        return numerator;
    }

    public long getDenominator() {
        return denominator;
    }

    @Override
    public double doubleValue() {
        // Dividing in doubles gives infinity or NaN for a zero denominator instead of throwing.
        return (double) numerator / (double) denominator;
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public int intValue() {
        return (int) doubleValue();
    }

    @Override
    public long longValue() {
        return (long) doubleValue();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConstantLookupA)) {
            return false;
        }
        ConstantLookupA r = (ConstantLookupA) o;
        // Equality cross-multiplies, so 1/2 equals 2/4, and hashCode uses the quotient, so those
        // two also hash alike (0.5).
        return numerator * r.denominator == r.numerator * denominator;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(doubleValue());
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }

    /**
     * decode and lookup each cast the argument to String and return it unchanged.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String lookup(Object s) {
        return (String) s;
    }
}
