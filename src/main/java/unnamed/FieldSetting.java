/*
 * Wraps one immutable double; each operation returns a new instance computed with plain double
 * arithmetic, so IEEE rules apply and division by zero gives an infinity or NaN instead of
 * throwing. The aliases plus, minus, times and scale delegate to add, subtract and the multiply
 * overloads, and getField returns the context from WQTypeFactory.
 */
package unnamed;

/**
 * A real number as an element of a field: a double with the field operations, for the
 * integrators and solvers that work on field elements.
 */
public class FieldSetting implements FieldElement2<FieldSetting> {

    /** The number 0. */
    public static final FieldSetting DEFAULT = new FieldSetting(0.0);

    /** The number 1. */
    public static final FieldSetting FALLBACK = new FieldSetting(1.0);

    private final double value;

    public FieldSetting(final double value) {
        this.value = value;
    }

    /** @return the element of the given value */
    public static FieldSetting of(final double value) {
        // Allocates a new instance on each call; the DEFAULT and FALLBACK constants are not reused
        // here.
        return new FieldSetting(value);
    }

    public FieldContext<FieldSetting> getField() {
        return WQTypeFactory.getInstance();
    }

    public double getReal() {
        return value;
    }

    public FieldSetting add(final FieldSetting a) {
        return new FieldSetting(value + a.value);
    }

    public FieldSetting add(final double a) {
        return new FieldSetting(value + a);
    }

    public FieldSetting plus(final double a) {
        return add(a);
    }

    public FieldSetting subtract(final FieldSetting a) {
        return new FieldSetting(value - a.value);
    }

    public FieldSetting subtract(final double a) {
        return new FieldSetting(value - a);
    }

    public FieldSetting minus(final double a) {
        return subtract(a);
    }

    public FieldSetting negate() {
        return new FieldSetting(-value);
    }

    public FieldSetting multiply(final FieldSetting a) {
        return new FieldSetting(value * a.value);
    }

    /**
     * n is widened to double before the product.
     */
    public FieldSetting multiply(final int n) {
        return new FieldSetting(value * n);
    }

    public FieldSetting times(final int n) {
        return multiply(n);
    }

    public FieldSetting multiply(final double a) {
        return new FieldSetting(value * a);
    }

    public FieldSetting scale(final double a) {
        return multiply(a);
    }

    public FieldSetting divide(final FieldSetting a) {
        return new FieldSetting(value / a.value);
    }

    public FieldSetting divide(final double a) {
        return new FieldSetting(value / a);
    }

    /**
     * 1.0 / 0.0 gives Infinity, and 1.0 / -0.0 gives -Infinity.
     */
    public FieldSetting reciprocal() {
        return new FieldSetting(1.0 / value);
    }

    public FieldSetting abs() {
        return new FieldSetting(Math.abs(value));
    }

    /**
     * Math.pow rules hold, so pow(-8, 1.0 / 3) is NaN, not -2.
     */
    public FieldSetting pow(final double p) {
        return new FieldSetting(Math.pow(value, p));
    }

    /**
     * A negative value gives NaN.
     */
    public FieldSetting sqrt() {
        return new FieldSetting(Math.sqrt(value));
    }
}
