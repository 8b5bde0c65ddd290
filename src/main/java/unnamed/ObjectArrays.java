/*
 * Converts between arrays of constant values and their encoded form, each element a type byte
 * followed by a body. parse reads count elements in order; encode writes each value's type and
 * body, choosing the type by the value's class; getEncodedSize gives the total that encode writes,
 * so output can be sized first. Empty, number, boolean and error bodies are always eight bytes,
 * while a text body holds its length, a flag and its characters.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Reads and writes arrays of constant values, each a type byte and eight bytes (a text runs longer):
 * empty ({@code null}), a number ({@link Double}), a text ({@link String}), a truth value ({@link Boolean}) or an
 * error code ({@link Byte}).
 */
public final class ObjectArrays {

    /**
     * Type codes as they appear in each element's first byte; any other code is rejected when
     * reading.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_NUMBER = 1;
    private static final int TYPE_STRING = 2;
    private static final int TYPE_BOOLEAN = 4;
    private static final int TYPE_ERROR_CODE = 16;

    private static final int TRUE_ENCODING = 1;
    private static final int FALSE_ENCODING = 0;

    private ObjectArrays() {
    }

    public static Object[] parse(DataInput in, int count) {
        Object[] result = new Object[count];
        for (int i = 0; i < result.length; i++) {
            result[i] = readElement(in);
        }
        return result;
    }

    private static Object readElement(DataInput in) {
        byte type = in.readByte();
        switch (type) {
            case TYPE_EMPTY:
                // An empty element's eight body bytes carry nothing and are skipped.
                in.readLong();
                return null;
            case TYPE_NUMBER:
                return Double.valueOf(in.readDouble());
            // Text takes no padding: a two-byte character count, a flag byte whose lowest bit
            // marks two-byte characters, then the characters.
            case TYPE_STRING: {
                int length = in.readUShort();
                boolean wide = (in.readByte() & 0x01) != 0;
                return wide ? in.readUnicodeString(length) : in.readAscii(length);
            }
            case TYPE_BOOLEAN: {
                // One value byte, then 1, 2 and 4 padding bytes to fill eight; any non-zero value
                // reads as true.
                int value = in.readByte();
                in.readByte();
                in.readUShort();
                in.readInt();
                return Boolean.valueOf(value != FALSE_ENCODING);
            }
            case TYPE_ERROR_CODE: {
                byte code = in.readByte();
                in.readByte();
                in.readUShort();
                in.readInt();
                return Byte.valueOf(code);
            }
            default:
                // An unknown type code stops reading, with the code as the message.
                throw new RecordFormatException(String.valueOf(type));
        }
    }

    public static int getEncodedSize(Object[] values) {
        // One type byte per element plus each body: {1.0, "ab"} takes 2 + 8 + 5 = 15 bytes.
        int result = values.length;
        for (Object value : values) {
            result += getEncodedSize(value);
        }
        return result;
    }

    /** @return the size of the value without its type byte */
    private static int getEncodedSize(Object value) {
        if (value instanceof String) {
            String text = (String) value;
            // Two count bytes and one flag byte, then one or two bytes per character by the same
            // test encode uses.
            return 3 + text.length() * (StringCodec.hasWideChars(text) ? 2 : 1);
        }
        return 8;
    }

    public static void encode(DataWriter out, Object[] values) {
        for (Object value : values) {
            encodeSingleValue(out, value);
        }
    }

    private static void encodeSingleValue(DataWriter out, Object value) {
        if (value == null) {
            out.writeByte(TYPE_EMPTY);
            out.writeLong(0L);
        } else if (value instanceof Boolean) {
            out.writeByte(TYPE_BOOLEAN);
            out.writeByte(((Boolean) value).booleanValue() ? TRUE_ENCODING : FALSE_ENCODING);
            out.writeByte(0);
            out.writeShort(0);
            out.writeInt(0);
        } else if (value instanceof Double) {
            out.writeByte(TYPE_NUMBER);
            out.writeDouble(((Double) value).doubleValue());
        } else if (value instanceof String) {
            String text = (String) value;
            boolean wide = StringCodec.hasWideChars(text);
            out.writeByte(TYPE_STRING);
            out.writeShort(text.length());
            out.writeByte(wide ? 0x01 : 0x00);
            // The charset follows the flag: UTF-16LE gives two bytes per character, ISO-8859-1
            // gives one.
            out.write(text.getBytes(wide ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1));
        } else if (value instanceof Byte) {
            out.writeByte(TYPE_ERROR_CODE);
            out.writeByte(((Byte) value).byteValue());
            out.writeByte(0);
            out.writeShort(0);
            out.writeInt(0);
        } else {
            // Any other class, such as Integer, cannot be encoded; only Double is taken as a
            // number.
            throw new IllegalStateException(value.getClass().getName());
        }
    }
}
