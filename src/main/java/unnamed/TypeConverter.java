/*
 * Declares a two-way converter between a source type and a target type and keeps one shared
 * instance for each supported kind. convert dispatches on the value's runtime class. Identical
 * classes pass through, and a boxed number, Boolean, Character, BigInteger or BigDecimal becomes a
 * String through encode. A String becomes one of those through decode, and Integer and Boolean
 * convert into each other. Every unmatched pair returns the input unchanged, so the result need
 * not be of toType.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * TypeConverter is an abstract class for all type mapping classes.
 * 
 * @param <S> the source type
 * @param <T> the target type
 */
public abstract class TypeConverter<S, T> {
    /**
     * These are declared with raw types so convert can hand an Object straight to encode and
     * decode without a cast.
     */
    public static final TypeConverter booleanConverter = new BooleanStringConverter();
    public static final TypeConverter intBooleanConverter = new IntegerBooleanConverter();
    public static final TypeConverter byteConverter = new ByteStringConverter();
    public static final TypeConverter shortConverter = new ShortConverter();
    public static final TypeConverter intConverter = new IntegerStringConverter();
    public static final TypeConverter longConverter = new LongStringConverter();
    public static final TypeConverter floatConverter = new FloatStringConverter();
    public static final TypeConverter doubleConverter = new DoubleStringConverter();
    public static final TypeConverter bigIntegerConverter = new BigIntegerConverter();
    public static final TypeConverter bigDecimalConverter = new BigDecimalConverter();
    public static final TypeConverter charConverter = new CharacterConverter();

    /**
     * Converts to T.
     * 
     * @param src value to convert
     * @return T
     */
    public abstract T encode(S src);

    /**
     * Converts to S.
     * 
     * @param src value to convert
     * @return S
     */
    public abstract S decode(T src);

    /**
     * Convenience method which checks the types of src and converts them to the requested type.
     * 
     * @param src source object
     * @param toType target class
     * @return an Object with type toType
     */
    public static final Object convert(Object src, Class<?> toType) {
        // A null src throws NullPointerException here. srcType is always a class of an object, so
        // a primitive toType such as int.class never matches and falls through to the unchanged
        // return.
        Class<?> srcType = src.getClass();

        if (srcType == toType) {
            return src;
        }

        // For example, convert(42, String.class) reaches intConverter.encode, and convert("42",
        // Integer.class) reaches intConverter.decode below. A String-to-String call has already
        // returned at the identity check.
        if (toType == String.class) {
            if (srcType == Byte.class)
                return byteConverter.encode(src);
            if (srcType == Short.class)
                return shortConverter.encode(src);
            if (srcType == Integer.class)
                return intConverter.encode(src);
            if (srcType == Long.class)
                return longConverter.encode(src);
            if (srcType == Float.class)
                return floatConverter.encode(src);
            if (srcType == Double.class)
                return doubleConverter.encode(src);
            if (srcType == Boolean.class)
                return booleanConverter.encode(src);
            if (srcType == Character.class)
                return charConverter.encode(src);
            if (srcType == BigInteger.class)
                return bigIntegerConverter.encode(src);
            if (srcType == BigDecimal.class)
                return bigDecimalConverter.encode(src);
            // A source class without a converter comes back as itself, not as a String.
            return src;
        }

        if (srcType == String.class) {
            if (toType == Byte.class)
                return byteConverter.decode(src);
            if (toType == Short.class)
                return shortConverter.decode(src);
            if (toType == Integer.class)
                return intConverter.decode(src);
            if (toType == Long.class)
                return longConverter.decode(src);
            if (toType == Float.class)
                return floatConverter.decode(src);
            if (toType == Double.class)
                return doubleConverter.decode(src);
            if (toType == Boolean.class)
                return booleanConverter.decode(src);
            if (toType == Character.class)
                return charConverter.decode(src);
            if (toType == BigInteger.class)
                return bigIntegerConverter.decode(src);
            if (toType == BigDecimal.class)
                return bigDecimalConverter.decode(src);
            return src;
        }

        // int to Boolean
        if (srcType == Integer.class && toType == Boolean.class) {
            // encode turns an Integer into a Boolean and decode does the reverse, so this
            // converter's source type is Integer.
            return intBooleanConverter.encode(src);
        }

        if (srcType == Boolean.class && toType == Integer.class) {
            return intBooleanConverter.decode(src);
        }

        // default fallback: return unchanged
        return src;
    }

}
