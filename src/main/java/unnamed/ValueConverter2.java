package unnamed;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.math.BigDecimal;
import java.math.BigInteger;

public class ValueConverter2 {
   private static final ValueConverter2 INSTANCE=new ValueConverter2();
   private static final Long ZERO = new Long(0);
	 public static final boolean anyBigInteger(final Object lhs, final Object rhs) { return (lhs instanceof BigInteger) || (rhs instanceof BigInteger); }

	public static final Number parseFloatingOrDecimal(final String value) {
		try {
			final double d = Double.parseDouble(value);
			if (d > Double.MAX_VALUE)
				return new BigDecimal(value);
			return new Double(d);
		}
		catch (final NumberFormatException e) {
			// not a plain double, fall back to BigDecimal parsing
			return new BigDecimal(value);
		}
	}
	public static final String asString(final Object o) { return (o == null) ? "" : (o instanceof String) ? (String)o : (o instanceof Enum) ? ((Enum)o).name() : o.toString(); }


	/** Convert an object to the requested type. */
	public static final Object convert(final Object value, final Class<?> clazz) throws IllegalArgumentException {
		if ((clazz == null) || (Object.class.equals(clazz)))
			return value;
		if (String.class.equals(clazz))
			return ValueConverter2.asString(value);
		if (TypeChecks.isNumericClass(clazz))
			return coerceNumber(value, clazz);
		if (Character.class.equals(clazz) || (char.class == clazz))
			return asCharacter(value);
		if (Boolean.class.equals(clazz) || (boolean.class == clazz))
			return asBoolean(value);
		if (clazz.isEnum())
			return toEnum(value, clazz);

		if ((value != null) && clazz.isAssignableFrom(value.getClass()))
			return value;
		if (value == null)
			return null;
		if (value instanceof String) {
			final String s = (String)value;
			if ("".equals(s))
				return null;
			final PropertyEditor pe = PropertyEditorManager.findEditor(clazz);
			if (pe != null) {
				pe.setAsText(s);
				return pe.getValue();
			}
		}

		throw new IllegalArgumentException(ErrorFactory.format(Region2.decodeText(""), value, value.getClass(), clazz));
	}

	/** Convert an object to an enum constant.
	 * @throws IllegalArgumentException */
	public static final Enum toEnum(final Object value, final Class<?> clazz) throws IllegalArgumentException {
		if ((value == null) || ("".equals(value)))
			return null;
		if (clazz.isInstance(value))
			return (Enum)value;
		if (value instanceof String)
			return Enum.valueOf((Class)clazz, (String)value);
		throw new IllegalArgumentException(ErrorFactory.format(BufferedImageFactory.j(""), value, value.getClass(), clazz));
	}

	public static final boolean isDecimalish(final Object a, final Object b) { return ValueConverter2.isFloatingPoint(a, b) || ((a instanceof String) && looksFloating(((String)a))) || ((b instanceof String) && looksFloating((String)b)); }



	/** Throw an exception describing a type mismatch. */
	public static final void throwTypeMismatch(final Object a, final Object b) throws ProcessingException3 {
		if (a == null)
			throw new TypeMismatchException(ErrorFactory.format(BufferedImageFactory.j(""), b));
		throw new TypeMismatchException(ErrorFactory.format(Region2.decodeText(""), a.getClass(), b));
	}
	/** Best effort to coerce a value to a number. */
	public static final Number asNumber(final Object o) {
		if (o == null) return ZERO;
		if (o instanceof Number) return (Number)o;

		final String s = asString(o);
		if (looksFloating(s))
			return parseFloatingOrDecimal(s);
		return parseIntegral(s);
	}
	/** Return true if a string is formatted to be floating point.*/
	public static final boolean looksFloating(final String value) {
		final int len = value.length();
		if (len > 1)
			for (int i = 0; i < len; i++)
				switch (value.charAt(i)) {
				case 'E':
				case 'e':
				case '.':
					return true;
				}
		return false;
	}
	/** Convert any value to a boolean.
	 * @throws IllegalArgumentException */
	public static final Boolean asBoolean(final Object o) throws IllegalArgumentException {
		if ((o == null) || ("".equals(o)))
			return Boolean.FALSE;
		if ((o instanceof Boolean) || boolean.class.equals(o.getClass()))
			return (Boolean)o;
		if (o instanceof String)
			return Boolean.valueOf((String)o);
		throw new IllegalArgumentException(ErrorFactory.format(Region2.decodeText(""), o, o.getClass(), Boolean.class));
	}
	/** Return true if a or b is
	 * floating point. */
	public static final boolean isFloatingPoint(final Object a, final Object b) { return (a instanceof Double) || (b instanceof Double) || (a instanceof Float) || (b instanceof Float) || ((a != null) && (double.class.equals(a.getClass()) || float.class.equals(a.getClass()))) || ((b != null) && (double.class.equals(b.getClass()) || float.class.equals(b.getClass()))); }
	/** Parse the string as an integer, long or bigint. */
	public static final Number parseIntegral(final String value) {
		try {
			return new Integer(Integer.parseInt(value));
		}
		catch (final NumberFormatException e) {
			try {
				return new Long(Long.parseLong(value));
			}
			catch (final NumberFormatException e2) {
				return new BigInteger(value);
			}
		}
	}
	/** Return true if a or b is an
	 * integer type, including character. */
	public static final boolean isIntegral(final Object a, final Object b) { return (a instanceof Long) || (b instanceof Long) || (a instanceof Integer) || (b instanceof Integer) || (a instanceof Character) || (b instanceof Character) || (a instanceof Short) || (b instanceof Short) || (a instanceof Byte) || (b instanceof Byte) || ((a != null) && (long.class.equals(a.getClass()) || int.class.equals(a.getClass()) || char.class.equals(a.getClass()) || short.class.equals(a.getClass()) || byte.class.equals(a.getClass()))) || ((a != null) && (long.class.equals(a.getClass()) || int.class.equals(a.getClass()) || char.class.equals(a.getClass()) || short.class.equals(a.getClass()) || byte.class.equals(a.getClass()))); }
	/** Convert a number to the target type.
	 * @throws IllegalArgumentException */
	public static final Number convertNumber(final Number num, final Class<?> type) throws IllegalArgumentException {
		if (long.class.equals(type) || Long.class.equals(type))
			return new Long(num.longValue());
		if (double.class.equals(type) || Double.class.equals(type))
			return new Double(num.doubleValue());
		if (int.class.equals(type) || Integer.class.equals(type))
			return new Integer(num.intValue());
		if (BigInteger.class.equals(type)) {
			if (num instanceof BigDecimal)
				return ((BigDecimal)num).toBigInteger();
			return BigInteger.valueOf(num.longValue());
		}
		if (BigDecimal.class.equals(type)) {
			if (num instanceof BigInteger)
				return new BigDecimal((BigInteger)num);
			return new BigDecimal(num.doubleValue());
		}
		
		if (byte.class.equals(type) || Byte.class.equals(type))
			return new Byte(num.byteValue());
		if (short.class.equals(type) || Short.class.equals(type))
			return new Short(num.shortValue());
		if (float.class.equals(type) || Float.class.equals(type))
			return new Float(num.floatValue());
		throw new IllegalArgumentException(ErrorFactory.format(BufferedImageFactory.j(""), num, num.getClass(), type));
	}
	/** Test to see if the array has any null
	 * elements. */
	public static final boolean hasNullElement(final Object[] a) {
		for (int i = 0; i < a.length; i++)
			if (a[i] == null)
				return true;
		return false;
	}

	/** Convert an object to a character.
	 * @throws IllegalArgumentException */
  public static final Character asCharacter(final Object o) throws IllegalArgumentException {
		if ((o == null) || ("".equals(o)))
			return new Character('\u0000');
		if (o instanceof String)
			return new Character(((String)o).charAt(0));
		if (TypeChecks.isNumber(o)) {
			final short x = ((Number)o).shortValue();
			return new Character((char)x);
		}
		final Class<?> clazz = o.getClass();

		if ((o instanceof Character) || char.class.equals(clazz))
			return (Character)o;
		
		throw new IllegalArgumentException(ErrorFactory.format(Region2.decodeText(""), o, clazz, Character.class));
	}

	public static final Number parseAs(final String value, final Class<?> type) throws IllegalArgumentException {
		if (long.class.equals(type) || Long.class.equals(type)) return Long.valueOf(value);
		if (int.class.equals(type) || Integer.class.equals(type)) return Integer.valueOf(value);
		if (double.class.equals(type) || Double.class.equals(type)) return Double.valueOf(value);

		if (BigInteger.class.equals(type)) return new BigInteger(value);
		if (BigDecimal.class.equals(type)) return new BigDecimal(value);
		
		if (byte.class.equals(type) || Byte.class.equals(type)) return Byte.valueOf(value);
		if (short.class.equals(type) || Short.class.equals(type)) return Short.valueOf(value);
		if (float.class.equals(type) || Float.class.equals(type)) return Float.valueOf(value);
		
		throw new IllegalArgumentException(ErrorFactory.format(BufferedImageFactory.j(""), value, String.class, type));
	}

	public static final int compareValues(final Object lvalue, final Object rvalue) throws ProcessingException3 {
		if ((lvalue == rvalue) || ValueConverter2.valuesEqual(lvalue, rvalue)) return 0;

		if (ValueConverter2.isBigDecimal(lvalue, rvalue)) {
			final BigDecimal lval = (BigDecimal)ValueConverter2.coerceNumber(lvalue, BigDecimal.class);
			final BigDecimal rval = (BigDecimal)ValueConverter2.coerceNumber(rvalue, BigDecimal.class);
			return lval.compareTo(rval);
		}
		else if (ValueConverter2.isFloatingPoint(lvalue, rvalue)) {
			final Double lval = (Double)ValueConverter2.coerceNumber(lvalue, Double.class);
			final Double rval = (Double)ValueConverter2.coerceNumber(rvalue, Double.class);
			return lval.compareTo(rval);
		}
		if (ValueConverter2.anyBigInteger(lvalue, rvalue)) {
			final BigInteger lval = (BigInteger)ValueConverter2.coerceNumber(lvalue, BigInteger.class);
			final BigInteger rval = (BigInteger)ValueConverter2.coerceNumber(rvalue, BigInteger.class);
			return lval.compareTo(rval);
		}
		else if (ValueConverter2.isIntegral(lvalue, rvalue)) {
			final Long lval = (Long)ValueConverter2.coerceNumber(lvalue, Long.class);
			final Long rval = (Long)ValueConverter2.coerceNumber(rvalue, Long.class);
			return lval.compareTo(rval);
		}
		if ((lvalue instanceof String) || (rvalue instanceof String)) {
			final String s1 = ValueConverter2.asString(lvalue);
			final String s2 = ValueConverter2.asString(rvalue);
			return s1.compareTo(s2);
		}

		if (lvalue instanceof Comparable) return (rvalue != null) ? ((Comparable)lvalue).compareTo(rvalue) : 1;
		if (rvalue instanceof Comparable)
			return (lvalue != null) ? -((Comparable)rvalue).compareTo(lvalue) : -1;

		throw new ProcessingException3(ErrorFactory.format(BufferedImageFactory.j(""), lvalue, rvalue));
	}

	public static final boolean isBigDecimal(final Object lhs, final Object rhs) { return (lhs instanceof BigDecimal) || (rhs instanceof BigDecimal); }

	/** Perform a loosely typed comparison of two values. */
	public static final boolean valuesEqual(final Object lhs, final Object rhs) throws ProcessingException3 {
		if (lhs == rhs)
			return true;
		if ((lhs == null) || (rhs == null))
			return false;

			if ((lhs instanceof Boolean) || (rhs instanceof Boolean))
				return asBoolean(lhs).equals(asBoolean(rhs));
			
			if (lhs.getClass().isEnum())
				return lhs.equals(toEnum(rhs, lhs.getClass()));
			if (rhs.getClass().isEnum())
				return rhs.equals(toEnum(lhs, rhs.getClass()));

			if ((lhs instanceof String) || (rhs instanceof String)) {
				final String s1 = ValueConverter2.asString(lhs);
				final String s2 = ValueConverter2.asString(rhs);
				return s1.equals(s2);
			}
				
		if (ValueConverter2.isBigDecimal(lhs, rhs)) {
			final BigDecimal lval = (BigDecimal)ValueConverter2.coerceNumber(lhs, BigDecimal.class);
			final BigDecimal rval = (BigDecimal)ValueConverter2.coerceNumber(rhs, BigDecimal.class);
			return lval.equals(rval);
		}
		else if (ValueConverter2.isFloatingPoint(lhs, rhs)) {
			final Double lval = (Double)ValueConverter2.coerceNumber(lhs, Double.class);
			final Double rval = (Double)ValueConverter2.coerceNumber(rhs, Double.class);
			return lval.equals(rval);
		}
		if (ValueConverter2.anyBigInteger(lhs, rhs)) {
			final BigInteger lval = (BigInteger)ValueConverter2.coerceNumber(lhs, BigInteger.class);
			final BigInteger rval = (BigInteger)ValueConverter2.coerceNumber(rhs, BigInteger.class);
			return lval.equals(rval);
		}
		else if (ValueConverter2.isIntegral(lhs, rhs)) {
			final Long lval = (Long)ValueConverter2.coerceNumber(lhs, Long.class);
			final Long rval = (Long)ValueConverter2.coerceNumber(rhs, Long.class);
			return lval.equals(rval);
		}
		return lhs.equals(rhs);
	}
	public static final Number coerceNumber(final Object o, final Class<?> num) throws IllegalArgumentException {
		if ((o == null) || ("".equals(o)))
			return ValueConverter2.convertNumber(ValueConverter2.ZERO, num);
		if (o instanceof String)
			return ValueConverter2.parseAs((String)o, num);
		if (TypeChecks.isNumber(o))
			return ValueConverter2.convertNumber((Number)o, num);
		final Class<? extends Object> clazz = o.getClass();
		if (Character.class.equals(clazz) || char.class.equals(clazz)) {
			final short x = (short)((Character)o).charValue();
			return ValueConverter2.convertNumber(new Short(x), num);
		}
			
		throw new IllegalArgumentException(ErrorFactory.format(Region2.decodeText(""), o, clazz, num));
	}
}
