package unnamed;

/**
 * A fraction of two ints, kept in lowest terms with a positive denominator.
 */
public class SimpleFraction extends Number implements Comparable<SimpleFraction> {

    private static final long serialVersionUID = 1L;

    private final int numerator;

    private final int denominator;

    public SimpleFraction(int numerator, int denominator) {
        if (denominator == 0) {
            throw new ArithmeticError(LocalizedFormats.ZERO_DENOMINATOR, numerator, denominator);
        }
        long num = numerator;
        long den = denominator;
        if (den < 0) {
            num = -num;
            den = -den;
        }
        final long gcd = gcd(Math.abs(num), den);
        num /= gcd;
        den /= gcd;
        if (num < Integer.MIN_VALUE || num > Integer.MAX_VALUE || den > Integer.MAX_VALUE) {
            throw new ArithmeticError(LocalizedFormats.OUT_OF_RANGE, numerator, denominator);
        }
        this.numerator = (int) num;
        this.denominator = (int) den;
    }

    private static long gcd(long a, long b) {
        while (b != 0) {
            final long t = a % b;
            a = b;
            b = t;
        }
        return a == 0 ? 1 : a;
    }

    public int getNumerator() {
        return numerator;
    }

    public int getDenominator() {
        return denominator;
    }

    @Override
    public double doubleValue() {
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

    public int compareTo(SimpleFraction other) {
        return Long.compare((long) numerator * other.denominator, (long) other.numerator * denominator);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SimpleFraction)) {
            return false;
        }
        SimpleFraction f = (SimpleFraction) other;
        return numerator == f.numerator && denominator == f.denominator;
    }

    @Override
    public int hashCode() {
        return 37 * (37 * 17 + numerator) + denominator;
    }
}
