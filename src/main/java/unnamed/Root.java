/*
 * Holds complex numbers in final fields, so each arithmetic operation returns a new Root. Division
 * and square root use scaled formulas so that intermediate values stay in range.
 */
package unnamed;

/**
 * A complex number, as the roots of a polynomial are.
 */
public final class Root {

    private final double real;

    private final double imaginary;

    public Root(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    public double getReal() {
        return real;
    }

    public double getImaginary() {
        return imaginary;
    }

    public Root add(Root other) {
        return new Root(real + other.real, imaginary + other.imaginary);
    }

    public Root subtract(Root other) {
        return new Root(real - other.real, imaginary - other.imaginary);
    }

    public Root multiply(Root other) {
        return new Root(real * other.real - imaginary * other.imaginary,
                real * other.imaginary + imaginary * other.real);
    }

    public Root multiply(double factor) {
        return new Root(real * factor, imaginary * factor);
    }

    public Root divide(Root divisor) {
        final double c = divisor.real;
        final double d = divisor.imaginary;
        // Divides through by the larger of the divisor's parts, so c*c+d*d is never formed. For
        // example, (1+2i)/(0+1i) has |0|<|1|, giving q=0 and denominator 1, so the result is (2,
        // -1). A zero divisor gives NaN parts.
        if (Math.abs(c) < Math.abs(d)) {
            final double q = c / d;
            final double denominator = c * q + d;
            return new Root((real * q + imaginary) / denominator, (imaginary * q - real) / denominator);
        }
        final double q = d / c;
        final double denominator = d * q + c;
        return new Root((imaginary * q + real) / denominator, (imaginary - real * q) / denominator);
    }

    /** The principal square root. */
    public Root sqrt() {
        // Zero is handled separately because t would be 0 and the divisions below would give NaN.
        if (real == 0.0 && imaginary == 0.0) {
            return new Root(0.0, 0.0);
        }
        // For example, -4+0i gives t=2, and since the real part is negative the result is (0, 2);
        // copySign carries the imaginary sign, so -4-0.0i gives (0, -2).
        final double t = Math.sqrt((Math.abs(real) + abs()) / 2.0);
        if (real >= 0.0) {
            return new Root(t, imaginary / (2.0 * t));
        }
        return new Root(Math.abs(imaginary) / (2.0 * t), Math.copySign(t, imaginary));
    }

    /** The modulus. */
    public double abs() {
        return Math.hypot(real, imaginary);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Root)) {
            return false;
        }
        Root r = (Root) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with hashCode.
        return Double.compare(real, r.real) == 0 && Double.compare(imaginary, r.imaginary) == 0;
    }

    @Override
    public int hashCode() {
        return 37 * Double.hashCode(real) + Double.hashCode(imaginary);
    }

    @Override
    public String toString() {
        return "(" + real + ", " + imaginary + ")";
    }
}
