/*
 * Wraps one immutable double and provides the vector and point operations of a one-dimensional
 * space, with each arithmetic method returning a new instance. Methods taking a SpaceVector or
 * Point cast it to ScalarValue, so other implementations fail with ClassCastException. The
 * distance methods all reduce to the absolute difference of the two values, and squared distance
 * to its square. NaN counts as equal to itself, unlike a plain double comparison.
 */
package unnamed;

import java.text.NumberFormat;

/**
 * A single double value with vector-style arithmetic and distance operations.
 */
public class ScalarValue
implements SpaceVector<Interval2>, Point<Interval2> {
	private static final long serialVersionUID = 7556674948671647925L;
	/**
	 * These shared constants can be reused freely because the wrapped value is final.
	 */
	public static final ScalarValue ZERO = new ScalarValue(0);
	public static final ScalarValue ONE = new ScalarValue(1);
	public static final ScalarValue NAN = new ScalarValue(Double.NaN);
	public static final ScalarValue POSITIVE_INFINITY = new ScalarValue(
			Double.POSITIVE_INFINITY);
	public static final ScalarValue NEGATIVE_INFINITY = new ScalarValue(
			Double.NEGATIVE_INFINITY);
	private final double value;

	public ScalarValue(double value) {
		this.value = value;
	}

	/**
	 * Linear combination a·b + mFactor·c + sFactor·d + dFactor·e; the shorter constructors drop
	 * the trailing terms, so (2, 3, 4, 5) gives 2·3 + 4·5 = 26.
	 */
	public ScalarValue(double a, ScalarValue b, double mFactor, ScalarValue c,
			double sFactor, ScalarValue d, double dFactor, ScalarValue e) {
		this.value = a * b.value + mFactor * c.value + sFactor
				* d.value + dFactor * e.value;
	}

	public ScalarValue(double a, ScalarValue b, double mFactor, ScalarValue c,
			 double sFactor, ScalarValue d) {
		this.value = a * b.value + mFactor * c.value + sFactor
				* d.value;
	}

	public ScalarValue(double a, ScalarValue b, double mFactor, ScalarValue c) {
		this.value = a * b.value + mFactor * c.value;
	}

	public ScalarValue(double factor, ScalarValue input) {
		this.value = factor * input.value;
	}
	public static double distance(ScalarValue a, ScalarValue b) {
		return a.legacyDistance(b);
	}

	public boolean equals(Object a) {
		if (this == a) {
			return true;
		}
		if (a instanceof ScalarValue) {
			ScalarValue other = (ScalarValue) a;
			// Two NaN wrappers compare equal here, where == alone would call them unequal; 0.0 and
			// -0.0 compare equal through ==.
			if (other.isNaN()) {
				return this.isNaN();
			}
			return value == other.value;
		}
		return false;
	}
    public double getValue() {
        return value;
    }
	public ScalarValue inverse() throws MathArithmeticError {
		// Throws for zero before dividing, since 1.0 / 0 would otherwise yield infinity rather
		// than an error.
		final double d = abs();
		if (d == 0) {
			throw new MathArithmeticError(
                    MessageKey.CANNOT_INVERT_ZERO);
		}
		return scale(1.0 / d);
	}
	public Bound getSpace() {
		return getBound();
	}
	public Bound getBound() {
		return Interval2.getInstance();
	}
	public ScalarValue addScaled(final double factor,
			final SpaceVector<Interval2> a) {
		final ScalarValue otherInstance = (ScalarValue) a;
		// Example: value 1, factor 2 and other 3 give 1 + 2·3 = 7, and subtractScaled with the
		// same inputs gives 1 − 6 = −5.
		return new ScalarValue(value + factor * otherInstance.getValue());
	}
	public ScalarValue subtractScaled(final double factor,
			final SpaceVector<Interval2> a) {
		final ScalarValue otherInstance = (ScalarValue) a;
		return new ScalarValue(value - factor * otherInstance.getValue());
	}
	public ScalarValue scale(final double mFactor) {
		return new ScalarValue(mFactor*value);
	}
	@Override
	public SpaceVector addElement(final SpaceVector a) {
		return add((ScalarValue) a);
	}
	@SuppressWarnings("unchecked")
	public ScalarValue add(final SpaceVector<Interval2> a) {
        ScalarValue otherInstance = (ScalarValue) a;
		return new ScalarValue(value + (otherInstance).getValue());
	}
	@SuppressWarnings("unchecked")
	public ScalarValue subtract(final SpaceVector<Interval2> a) {
        ScalarValue otherInstance = (ScalarValue) a;
		return new ScalarValue(value - otherInstance.value);
	}
	@SuppressWarnings("unchecked")
	public double multiply(final SpaceVector<Interval2> a) {
        ScalarValue otherInstance = (ScalarValue) a;
		return value * otherInstance.value;
	}
	public ScalarValue negate() {
		return new ScalarValue(-value);
	}
	public double distanceTo(final Point<Interval2> a) {
		final ScalarValue otherInstance = (ScalarValue) a;
		// Absolute difference, so the order does not matter: 2 to 5 and 5 to 2 both give 3.
		final double delta = otherInstance.value - value;
		return MathOps.abs(delta);
	}
    @SuppressWarnings("unchecked")
	@Deprecated
    public double legacyDistance(final SpaceVector<Interval2> a) {
        return distanceTo((Point<Interval2>)a);
    }
	@SuppressWarnings("unchecked")
	public double squaredDistance(final SpaceVector<Interval2> a) {
        ScalarValue otherInstance = (ScalarValue) a;
		final double delta = otherInstance.value - value;
		// Squared difference, so 2 and 5 give 9.
		return delta * delta;
	}
	public static double squaredDistance(
			final ScalarValue a, final ScalarValue b) {
		return a.squaredDistance(b);
	}
	@SuppressWarnings("unchecked")
	public double distance(final SpaceVector<Interval2> a) {
        ScalarValue otherInstance = (ScalarValue) a;
		final double delta = otherInstance.value - value;
		return MathOps.abs(delta);
	}
	public static double distanceBetween(final ScalarValue a,
			final ScalarValue b) {
		return a.distance(b);
	}
	@SuppressWarnings("unchecked")
	public double distanceFromOther(final SpaceVector<Interval2> a) {
        ScalarValue otherInstance = (ScalarValue) a;
		final double delta = otherInstance.value - value;
		return MathOps.abs(delta);
	}
	public double squared() {
		return value * value;
	}
	/**
	 * Returns the absolute value.
	 */
	public double magnitude() {
		return MathOps.abs(value);
	}
	public ScalarValue zero() {
		return ZERO;
	}
	public double absValue() {
		return MathOps.abs(value);
	}
	public boolean isNaN() {
		return Double.isNaN(value);
	}
	public boolean isInfinite() {
		return !isNaN() && Double.isInfinite(value);
	}
	public SpaceVector inverseElement() throws MathArithmeticError {
		return this.inverse();
	}
	@Override
	public int hashCode() {
		// NaN gets a fixed hash so that all NaN values, which equals treats as equal, share one
		// hash code.
		return isNaN() ? 7785
				: 997 * Checks.hash(value);
	}
	public SpaceVector negated() {
		return negate();
	}
	public SpaceVector zeroElement() {
		return zero();
	}
	public SpaceVector subtractElement(final SpaceVector a) {
		return subtract(a);
	}
	/**
	 * magnitude, absValue and abs all return the same absolute value.
	 */
	public double abs() {
		return MathOps.abs(value);
	}
	@Override
	public String toString() {
		// Uses the shared VectorFormat instance; format(NumberFormat) builds a new formatter
		// around the given number format instead.
		return VectorFormat.getInstance().format(this);
	}
	public String format(NumberFormat f) {
		return new VectorFormat(f).format(this);
	}
}
