/*
 * Holds a polynomial as its coefficient array with trailing zeros removed. add, subtract,
 * multiply, negate and derivative each build their result as a new instance through the
 * constructor, which copies and trims the array. evaluate and transform use Horner's scheme, and
 * derivativeCoefficients backs derivative and unwrap. Because of the trimming, equals and hashCode
 * treat polynomials that differ only in trailing zeros as equal. toString writes terms from the
 * constant upward.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * An immutable univariate polynomial.
 */
public class Polynomial implements Transformer3, DeprecatedChainable, Serializable {
    private static final long SERIAL_ID = -7726511984200295583L;

    /** The coefficients of the polynomial, ordered by degree -- i.e.,
     * coefficients[0] is the constant term and coefficients[n] is the
     * coefficient of x^n where n is the degree of the polynomial. */
    private final double coefficients[];


    
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Polynomial)) {
            return false;
        }
        Polynomial other = (Polynomial) obj;
        if (!Arrays.equals(coefficients, other.coefficients)) {
            return false;
        }
        return true;
    }

    public Polynomial derivative() {
        return new Polynomial(derivativeCoefficients(coefficients));
    }

    /**
     * Differences are taken over the shared length; past it, q's extra terms are negated or this
     * polynomial's extra terms are copied. For example, (1+2x) minus (3+0x+4x²) gives [-2, 2, -4].
     */
    public Polynomial subtract(Polynomial q) {
        int lowLength = MathUtils.min(coefficients.length, q.coefficients.length);
        int highLength = MathUtils.max(coefficients.length, q.coefficients.length);
        double[] newCoefficients = new double[highLength];
        for (int i = 0; i < lowLength; i++) {
            newCoefficients[i] = coefficients[i] - q.coefficients[i];
        }
        if (coefficients.length < q.coefficients.length) {
            for (int i = lowLength; i < highLength; i++) {
                newCoefficients[i] = -q.coefficients[i]; // subtracting q
            }
        } else {
            System.arraycopy(coefficients, lowLength, newCoefficients, lowLength,
                highLength - lowLength);
        }
        // The constructor trims cancelled top terms, so p.subtract(p) yields the single
        // coefficient 0.
        return new Polynomial(newCoefficients);
    }

    public double[] getCoefficients() {
        return coefficients.clone();
    }

    /**
     * Trimming makes this the true degree, and the zero polynomial reports 0.
     */
    public int degree() {
        return coefficients.length - 1;
    }

    /**
     * Slot i sums coefficients[j]*q[i-j]. j starts at max(0, i+1-q.length) so that i-j stays
     * inside q, and it stops below min(length, i+1) so that j stays inside this array. For
     * (1+x)(1+x), slot 1 sums j=0 and j=1 to give 2, so the product is [1, 2, 1].
     */
    public Polynomial multiply(Polynomial q) {
        final double[] newCoefficients =
            new double[coefficients.length + q.coefficients.length - 1];
        for (int i = 0; i < newCoefficients.length; i++) {
            newCoefficients[i] = 0.0;
            final int jj = MathUtils.max(0, i + 1 - q.coefficients.length);
            for (int j = jj; j < MathUtils.min(coefficients.length, i + 1); j++) {
                newCoefficients[i] += coefficients[j] * q.coefficients[i - j];
            }
        }
        return new Polynomial(newCoefficients);
    }

    /**
     * After the null and empty checks, trailing zeros are dropped but at least one element is
     * kept, so [2, 0, 0] becomes [2] and [0, 0] becomes [0]. The values go into a new array, so
     * later changes to the caller's array don't reach this instance.
     */
    public Polynomial(final double[] coefficients) throws NullArgumentException2, IllegalStateFailure {
        Checks.checkNotNull( coefficients);
        // strip zero coefficients from the end
        int n = coefficients.length;
        if (n == 0) {
            throw new IllegalStateFailure(LocalizedFormats.EMPTY_ARRAY);
        }
        while (n > 1 && coefficients[n - 1] == 0) {
            --n;
        }
        this.coefficients = new double[n];
        System.arraycopy(coefficients, 0, this.coefficients, 0, n);
    }

    /**
     * Create an array holding the coefficients of the first derivative of a polynomial with given ordered coefficients.
     * @param coefficients polynomial coefficients
     * @return coefficients of the derivative
     * @throws NullArgumentException2 if the array is null
     * @throws IllegalStateFailure if the array is empty
     */
    public static double[] derivativeCoefficients(final double[] coefficients)
            throws NullArgumentException2, IllegalStateFailure {
        Checks.checkNotNull( coefficients);
        final int n = coefficients.length;
        if (n == 0) {
            throw new IllegalStateFailure(LocalizedFormats.EMPTY_ARRAY);
        }
        // A constant yields [0] rather than an empty array, keeping the constructor's non-empty
        // rule.
        if (n == 1) {
            return new double[] { 0 };
        }
        final double[] result = new double[n - 1];
        // Each term i·c[i] moves down to index i-1, so [5, 3, 2] gives [3, 4].
        for (int i = n - 1; i > 0; i--) {
            result[i - 1] = i * coefficients[i];
        }
        return result;
    }

    public double evaluate(double x) {
        return evaluate(coefficients, x);
    }

    /**
     * Returns the derivative, not this polynomial.
     */
    public UnaryDoubleFunction unwrap() {
        return derivative();
    }

    /**
     * Starts from the highest coefficient and folds downward. For [1, 2, 3] at x = 2 the result
     * goes 3, then 2·3+2 = 8, then 2·8+1 = 17, which equals 1+4+12.
     */
    public static double evaluate(final double[] coefficients, final double argument) throws NullArgumentException2, IllegalStateFailure {
        Checks.checkNotNull(coefficients);
        int n = coefficients.length;
        if (n == 0) {
            throw new IllegalStateFailure(LocalizedFormats.EMPTY_ARRAY);
        }
        double result = coefficients[n - 1];
        for (int j = n - 2; j >= 0; j--) {
            result = argument * result + coefficients[j];
        }
        return result;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Arrays.hashCode(coefficients);
        return result;
    }

    /**
     * The tail past the shared length is copied from whichever input is longer, and nothing is
     * copied when the lengths are equal. Cancelled top terms, such as x² plus -x², are then
     * trimmed by the constructor.
     */
    public Polynomial add(Polynomial q) {
        final int lowLength = MathUtils.min(coefficients.length, q.coefficients.length);
        final int highLength = MathUtils.max(coefficients.length, q.coefficients.length);
        double[] newCoefficients = new double[highLength];
        for (int i = 0; i < lowLength; i++) {
            newCoefficients[i] = coefficients[i] + q.coefficients[i];
        }
        System.arraycopy(coefficients.length < q.coefficients.length ? q.coefficients :
                coefficients, lowLength, newCoefficients, lowLength,
                highLength - lowLength);
        return new Polynomial(newCoefficients);
    }

    /**
     * Same Horner fold as evaluate, done with DerivativeValue operations. The seed is a constant
     * made from the highest coefficient with dsX's free-parameter count and order, and each step
     * multiplies by dsX and then adds the next coefficient.
     */
    public DerivativeValue transform(DerivativeValue dsX) throws NullArgumentException2, IllegalStateFailure {
        Checks.checkNotNull( coefficients);
        final int n = coefficients.length;
        if (n == 0) {
            throw new IllegalStateFailure(LocalizedFormats.EMPTY_ARRAY);
        }
        DerivativeValue result = new DerivativeValue(dsX.getFreeParameters(), dsX.getOrder(), coefficients[n - 1]);
        for (int j = n - 2; j >= 0; j--) {
            result = result.multiply(dsX).add(coefficients[j]);
        }
        return result;
    }

    public Polynomial negate() {
        double[] newCoefficients = new double[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            newCoefficients[i] = -coefficients[i];
        }
        return new Polynomial(newCoefficients);
    }

    /**
     * Converts a coefficient to text, dropping the last two characters
     * when the text ends with the given suffix.
     * @param value coefficient value
     * @return coefficient text
     */
    private static String formatCoefficient(double value) {
        String coeff = Double.toString(value);
        if (coeff.endsWith(MapUtils.decodeString(""))) {
            coeff = coeff.substring(0, coeff.length() - 2);
        }
        return coeff;
    }

    public String toString() {
        StringBuilder s = new StringBuilder();
        // A zero constant is left out unless it is the only coefficient, in which case "0" is
        // returned.
        if (coefficients[0] == 0.0) {
            // constant term
            if (coefficients.length == 1) {
                return "0";
            }
        } else {
            s.append(formatCoefficient(coefficients[0]));
        }
        for (int i = 1; i < coefficients.length; ++i) {
            // non-constant terms
            if (coefficients[i] != 0) {
                // the separator from the previous term depends on the sign
                if (s.length() > 0) {
                    if (coefficients[i] < 0) {
                        s.append(ClassDumper.decodeText((Object) ""));
                    } else {
                        s.append(MapUtils.decodeString(""));
                    }
                } else if (coefficients[i] < 0) {
                    // if polynomial starts with negative coefficient must
                    // start with "-"
                    s.append("-");
                }
                // The sign is already written, so only the magnitude follows, and it is omitted
                // when it is exactly 1. A coefficient of -1 therefore shows only the minus and the
                // term text.
                final double absValue = MathUtils.abs(coefficients[i]);
                if (absValue - 1 != 0) {
                    s.append(formatCoefficient(absValue));
                    s.append(' ');
                }
                s.append(ClassDumper.decodeText((Object) ""));
                // Degree 1 terms get no exponent; from degree 2 up, a caret and the degree follow.
                if (i > 1) {
                    s.append('^');
                    s.append(Integer.toString(i));
                }
            }
        }
        return s.toString();
    }
}
