/*
 * Holds an int ratio as a Number without reducing it on construction, while the static factory of
 * shrinks oversized long parts into int range and divides both by their gcd. The conversions
 * divide directly, so a zero denominator makes intValue and longValue throw ArithmeticException
 * while floatValue and doubleValue give infinity or NaN.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Fraction extends Number {
    private static final long NEGATIVE_ONE = 0xffffffffffffffffL;
    /**
     * One default-locale formatter is shared by the toString of every instance.
     */
    private static final NumberFormat FORMAT = DecimalFormat.getInstance();
    public final int numerator;
    public final int denominator;

    public boolean isDefined() {
        return this.denominator != 0;
    }

    /**
     * Euclid's remainder recursion keeps the sign of the last nonzero value: gcd(4, -6) runs
     * through gcd(-6, 4) and gcd(4, -2) to -2, so of(4, -6) becomes -2/3 with a positive
     * denominator.
     */
    private static long gcd(long a, long b) {
        if (b == 0) return a;
        return gcd(b, a % b);
    }

    public Fraction(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public int intValue() {
        return this.numerator / this.denominator;
    }

    /**
     * Three cases: a zero denominator, a whole result printed through the shared formatter, and
     * otherwise the ratio followed by its decimal value.
     */
    public String toString() {
        if (this.denominator == 0) {
            return new StringBuffer().append(ImageExporter.xorDecode("")).append(this.numerator).append(Triple.xorString("")).append(this.denominator).append(ImageExporter.xorDecode("")).toString();
        }
        if (this.numerator % this.denominator == 0) {
            return FORMAT.format(this.numerator / this.denominator);
        }
        return new StringBuffer().append(this.numerator).append(Triple.xorString("")).append(this.denominator).append(ImageExporter.xorDecode("")).append(FORMAT.format((double) this.numerator / this.denominator)).append(Triple.xorString("")).toString();
    }

    public static final Fraction of(long numerator, long denominator) {
        // scale both parts down until they fit into an int
        if (numerator > 0x7fffffffL || numerator < -2147483648 || denominator > 0x7fffffffL || denominator < -2147483648) {
            // Both parts halve together, keeping the ratio roughly, until they fit; e.g. (2^32, 4)
            // becomes (2^31, 2) and then (2^30, 1).
            while ((numerator > 0x7fffffffL || numerator < -2147483648 || denominator > 0x7fffffffL || denominator < -2147483648) && Math.abs(numerator) > 1 && Math.abs(denominator) > 1) {
                numerator >>= 1;
                denominator >>= 1;
            }
            // Halving stops at magnitude 1, so this is reached only when the denominator was zero
            // from the start.
            if (denominator == 0) {
                throw new NumberFormatException(new StringBuffer().append(ImageExporter.xorDecode("")).append(numerator).append(Triple.xorString("")).append(denominator).toString());
            }
        }
        long gcd = gcd(numerator, denominator);
        denominator /= gcd;
        numerator /= gcd;
        Fraction ds = new Fraction((int) numerator, (int) denominator);
        return ds;
    }

    public float floatValue() {
        return (float) this.numerator / this.denominator;
    }

    public double doubleValue() {
        return (double) this.numerator / this.denominator;
    }

    public Fraction negate() {
        return new Fraction(-this.numerator, this.denominator);
    }

    public long longValue() {
        return (long) this.numerator / this.denominator;
    }

    /**
     * Whole values are concatenated without grouping; anything else, a zero denominator included,
     * is formatted with at most three fraction digits, so 1/3 gives 0.333 in a locale that uses a
     * dot.
     */
    public String toDecimalString() {
        if (this.denominator != 0 && this.numerator % this.denominator == 0) {
            return new StringBuffer().append("").append(this.numerator / this.denominator).toString();
        }
        NumberFormat nf = DecimalFormat.getInstance();
        nf.setMaximumFractionDigits(3);
        return nf.format((double) this.numerator / this.denominator);
    }
}
