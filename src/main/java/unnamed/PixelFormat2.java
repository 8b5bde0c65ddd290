/*
 * Every value is immutable and goes through the four-argument constructor, which reduces it by the
 * gcd and moves the sign to the numerator. Each arithmetic method builds its result through that
 * constructor, so results come out normalized, and equals, hashCode and compareTo depend on that.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * An exact fraction of two big integers, always in lowest terms with a positive denominator: the
 * elements of the field that {@link RealFieldFactory} gives.
 */
public class PixelFormat2 extends Number implements Element3<PixelFormat2>, Comparable<PixelFormat2>, Serializable {

    private static final long serialVersionUID = 1L;

    public static final PixelFormat2 ZERO = new PixelFormat2(0);

    public static final PixelFormat2 ONE = new PixelFormat2(1);

    public static final PixelFormat2 TWO = new PixelFormat2(2);

    /** The first coefficient of the Hermite recurrence: zero. */
    public static final PixelFormat2 PRIMARY = ZERO;

    /** The second coefficient of the Hermite recurrence: two. */
    public static final PixelFormat2 SECONDARY = TWO;

    private final BigInteger numerator;

    private final BigInteger denominator;

    /**
     * An int n becomes n/1.
     */
    public PixelFormat2(int num) {
        this(BigInteger.valueOf(num), BigInteger.ONE);
    }

    public PixelFormat2(int num, int den) {
        this(BigInteger.valueOf(num), BigInteger.valueOf(den));
    }

    public PixelFormat2(long num, long den) {
        this(BigInteger.valueOf(num), BigInteger.valueOf(den));
    }

    public PixelFormat2(BigInteger num, BigInteger den) {
        // A zero denominator throws before any field is set.
        if (den.signum() == 0) {
            throw new MathArithmeticError(LocalizedFormats.ZERO_DENOMINATOR);
        }
        // Any zero numerator is stored as 0/1, so 0/5 and 0/-3 are equal.
        if (num.signum() == 0) {
            numerator = BigInteger.ZERO;
            denominator = BigInteger.ONE;
        } else {
            // For example, 6/-4 has gcd 2, giving 3/-2, and the sign flip then stores -3/2.
            final BigInteger gcd = num.gcd(den);
            BigInteger n = num.divide(gcd);
            BigInteger d = den.divide(gcd);
            if (d.signum() < 0) {
                n = n.negate();
                d = d.negate();
            }
            numerator = n;
            denominator = d;
        }
    }

    public BigInteger getNumerator() {
        return numerator;
    }

    public BigInteger getDenominator() {
        return denominator;
    }

    public PixelFormat2 add(PixelFormat2 a) {
        // This computes a/b + c/d = (ad + cb)/bd, for example 1/2 + 1/3 = (3 + 2)/6 = 5/6.
        return new PixelFormat2(numerator.multiply(a.denominator).add(a.numerator.multiply(denominator)),
                denominator.multiply(a.denominator));
    }

    public PixelFormat2 subtract(PixelFormat2 a) {
        return add(a.negate());
    }

    public PixelFormat2 negate() {
        return new PixelFormat2(numerator.negate(), denominator);
    }

    public PixelFormat2 multiply(int n) {
        return new PixelFormat2(numerator.multiply(BigInteger.valueOf(n)), denominator);
    }

    public PixelFormat2 multiply(PixelFormat2 a) {
        return new PixelFormat2(numerator.multiply(a.numerator), denominator.multiply(a.denominator));
    }

    public PixelFormat2 divide(PixelFormat2 a) {
        // Dividing by zero is refused here, before the constructor would see a zero denominator.
        if (a.numerator.signum() == 0) {
            throw new MathArithmeticError(LocalizedFormats.ZERO_DENOMINATOR);
        }
        return new PixelFormat2(numerator.multiply(a.denominator), denominator.multiply(a.numerator));
    }

    public PixelFormat2 reciprocal() {
        // The reciprocal of zero passes 0 as the denominator, so the constructor throws.
        return new PixelFormat2(denominator, numerator);
    }

    public FieldContext<PixelFormat2> getField() {
        return RealFieldFactory.getInstance();
    }

    public int compareTo(PixelFormat2 o) {
        // Cross-multiplying keeps the order because both denominators are positive; for example,
        // 1/3 against 1/2 compares 2 with 3, giving negative.
        return numerator.multiply(o.denominator).compareTo(o.numerator.multiply(denominator));
    }

    @Override
    public double doubleValue() {
        // The quotient is rounded to 16 significant digits (DECIMAL64) before converting, which
        // works even when both parts are too large for a double.
        return new java.math.BigDecimal(numerator).divide(new java.math.BigDecimal(denominator),
                java.math.MathContext.DECIMAL64).doubleValue();
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public int intValue() {
        // BigInteger division truncates toward zero, so -7/2 gives -3; quotients too big for an
        // int keep only the low 32 bits.
        return numerator.divide(denominator).intValue();
    }

    @Override
    public long longValue() {
        return numerator.divide(denominator).longValue();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PixelFormat2)) {
            return false;
        }
        final PixelFormat2 f = (PixelFormat2) other;
        // Comparing the fields is enough because 2/4 and 1/2 are both stored as 1/2.
        return numerator.equals(f.numerator) && denominator.equals(f.denominator);
    }

    @Override
    public int hashCode() {
        return 37 * numerator.hashCode() + denominator.hashCode();
    }

    @Override
    public String toString() {
        // Whole numbers print as "3" and other values as "-3 / 2".
        return denominator.equals(BigInteger.ONE) ? numerator.toString() : numerator + " / " + denominator;
    }
}
