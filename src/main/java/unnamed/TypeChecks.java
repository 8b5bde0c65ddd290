/*
 * Arithmetic on loosely typed operands. Each static operation first returns Long zero when both
 * operands are null. Otherwise it picks one of four delegate instances, coerces both operands with
 * that delegate's normalize or parse, and calls the delegate's abstract operation. select chooses
 * the delegate for add, subtract, multiply and mod; divide chooses only between the big decimal
 * and the floating-point delegates. concat and the numeric-type tests do not use a delegate.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * The arithmetic of the expressions. Each operation picks the delegate that fits its operands
 * ({@link BigDecimalOps}, {@link NumericOps} for floating point, big integers or longs),
 * coerces both operands with it and lets it compute the result.
 */
public abstract class TypeChecks {
	/**
	 * The shared delegates that select and divide test in a fixed order.
	 */
	private static final TypeChecks BIGDECIMAL = new BigDecimalOps();
	private static final TypeChecks DOUBLE = new NumericOps();
	private static final TypeChecks BIGINTEGER = new BigIntegerOps();
	private static final TypeChecks LONG = new LongOps();
	private static final Long ZERO = Long.valueOf(0);

	public abstract Number add(Number a, Number b);

	public abstract Number subtract(Number a, Number b);

	public abstract Number multiply(Number a, Number b);

	public abstract Number divide(Number a, Number b);

	public abstract Number remainder(Number a, Number b);

	/** Converts a number to the type this delegate computes with. */
	public abstract Number normalize(Number n);

	public abstract Number parse(String s);

	/** Whether this delegate computes the operation of a and b. */
	public abstract boolean matches(Object a, Object b);

	protected final Number coerce(final Object o) {
		if ((o == null) || "".equals(o))
			return normalize(ZERO);
		if (o instanceof Number)
			return normalize((Number) o);
		if (o instanceof String)
			return parse((String) o);
		if (o instanceof Character)
			return normalize(Short.valueOf((short) ((Character) o).charValue()));
		throw new IllegalArgumentException(ErrorFactory.format(Region2.decodeText(""), o, o.getClass(), Number.class));
	}

	/**
	 * A big decimal wins first. A floating-point operand alongside a BigInteger also goes to
	 * BIGDECIMAL: a BigInteger plus a Double is computed by BIGDECIMAL. LONG's matches is always
	 * true, so it catches the rest.
	 */
	private static TypeChecks select(final Object a, final Object b) {
		if (BIGDECIMAL.matches(a, b))
			return BIGDECIMAL;
		if (DOUBLE.matches(a, b))
			return BIGINTEGER.matches(a, b) ? BIGDECIMAL : DOUBLE;
		if (BIGINTEGER.matches(a, b))
			return BIGINTEGER;
		return LONG;
	}

	public static final Number add(final Object a, final Object b) {
		// Only when both operands are null does this return early. A single null is coerced to
		// zero, so add(null, 5) with Integer 5 goes to LONG and gives Long 5.
		if ((a == null) && (b == null))
			return ZERO;
		final TypeChecks d = select(a, b);
		return d.add(d.coerce(a), d.coerce(b));
	}

	public static final Number subtract(final Object a, final Object b) {
		if ((a == null) && (b == null))
			return ZERO;
		final TypeChecks d = select(a, b);
		return d.subtract(d.coerce(a), d.coerce(b));
	}

	public static final Number multiply(final Object a, final Object b) {
		if ((a == null) && (b == null))
			return ZERO;
		final TypeChecks d = select(a, b);
		return d.multiply(d.coerce(a), d.coerce(b));
	}

	/** Divides as floating point unless a big decimal or big integer takes part. */
	public static final Number divide(final Object a, final Object b) {
		if ((a == null) && (b == null))
			return ZERO;
		// LONG is never chosen here, so two Integers are not divided by LongOps.
		final TypeChecks d = (BIGDECIMAL.matches(a, b) || BIGINTEGER.matches(a, b)) ? BIGDECIMAL : DOUBLE;
		return d.divide(d.coerce(a), d.coerce(b));
	}

	public static final Number mod(final Object a, final Object b) {
		if ((a == null) && (b == null))
			return ZERO;
		final TypeChecks d = select(a, b);
		return d.remainder(d.coerce(a), d.coerce(b));
	}

	/** Joins the text of both values. */
	public static final String concat(final Object a, final Object b) {
		// Each side is turned to text by ValueConverter2 before joining.
		return ValueConverter2.asString(a).concat(ValueConverter2.asString(b));
	}

	public static final boolean isNumber(final Object o) {
		return (o != null) && isNumericClass(o.getClass());
	}

	/**
	 * Primitive classes are listed explicitly because Number.isAssignableFrom(int.class) is false.
	 * char.class and boolean.class are not counted, and a null class gives false.
	 */
	public static final boolean isNumericClass(final Class<?> c) {
		return (c == long.class) || (c == int.class) || (c == double.class) || (c == float.class) || (c == short.class)
				|| (c == byte.class) || ((c != null) && Number.class.isAssignableFrom(c));
	}

	/** Big integer arithmetic. */
	private static final class BigIntegerOps extends TypeChecks {
		@Override
		public Number add(final Number a, final Number b) { return ((BigInteger) a).add((BigInteger) b); }

		@Override
		public Number subtract(final Number a, final Number b) { return ((BigInteger) a).subtract((BigInteger) b); }

		@Override
		public Number multiply(final Number a, final Number b) { return ((BigInteger) a).multiply((BigInteger) b); }

		@Override
		public Number divide(final Number a, final Number b) { return new BigDecimal((BigInteger) a).divide(new BigDecimal((BigInteger) b), BigDecimal.ROUND_HALF_UP); }

		@Override
		public Number remainder(final Number a, final Number b) { return ((BigInteger) a).remainder((BigInteger) b); }

		@Override
		public Number normalize(final Number n) {
			if (n instanceof BigInteger)
				return n;
			// A BigDecimal is truncated toward zero. Other numbers go through longValue, so Double
			// 2.9 becomes 2.
			if (n instanceof BigDecimal)
				return ((BigDecimal) n).toBigInteger();
			return BigInteger.valueOf(n.longValue());
		}

		@Override
		public Number parse(final String s) { return new BigInteger(s); }

		@Override
		public boolean matches(final Object a, final Object b) { return (a instanceof BigInteger) || (b instanceof BigInteger); }
	}

	/** Long arithmetic, for all other operands. */
	private static final class LongOps extends TypeChecks {
		@Override
		public Number add(final Number a, final Number b) { return Long.valueOf(a.longValue() + b.longValue()); }

		@Override
		public Number subtract(final Number a, final Number b) { return Long.valueOf(a.longValue() - b.longValue()); }

		@Override
		public Number multiply(final Number a, final Number b) { return Long.valueOf(a.longValue() * b.longValue()); }

		@Override
		public Number divide(final Number a, final Number b) { return Long.valueOf(a.longValue() / b.longValue()); }

		@Override
		public Number remainder(final Number a, final Number b) { return Long.valueOf(a.longValue() % b.longValue()); }

		@Override
		public Number normalize(final Number n) { return (n instanceof Long) ? n : Long.valueOf(n.longValue()); }

		@Override
		public Number parse(final String s) { return Long.valueOf(s); }

		@Override
		public boolean matches(final Object a, final Object b) { return true; }
	}
}
