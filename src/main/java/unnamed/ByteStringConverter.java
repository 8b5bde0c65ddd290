package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/** Converts a <code>Byte</code> to a <code>String</code> and back; also turns strings into bytes and back. */
public final class ByteStringConverter extends TypeConverter {

    @Override
    public Object encode(Object source) {
        return Byte.toString(((Byte) source).byteValue());
    }

    @Override
    public Object decode(Object source) {
        return Byte.parseByte((String) source);
    }

    /** The string's bytes in US-ASCII. */
    public static byte[] toBytes(String s) {
        return s == null ? null : s.getBytes(StandardCharsets.US_ASCII);
    }

    /** The string's bytes in the named charset. */
    public static byte[] toBytes(String s, String charsetName) {
        if (s == null) {
            return null;
        }
        try {
            return s.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(charsetName + ": " + e.getMessage(), e);
        }
    }

    /** The US-ASCII bytes as a string. */
    public static String fromBytes(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.US_ASCII);
    }

    public static String decode(String s) {
        return s;
    }
}
