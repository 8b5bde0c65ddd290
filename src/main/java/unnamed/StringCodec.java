package unnamed;

import java.nio.charset.StandardCharsets;

/** Text helpers of the binary formats: how a string is stored, and the texts of the program. */
public class StringCodec {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String unmaskString(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }

    /** The UTF-8 text of <code>length</code> bytes from <code>offset</code>. */
    public static String decode(byte[] bytes, int offset, int length) {
        return new String(bytes, offset, length, StandardCharsets.UTF_8);
    }

    /** Whether the text holds a character beyond one byte, so that it is stored two bytes a character. */
    public static boolean hasMultibyte(String value) {
        if (value == null) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) > 0xFF) {
                return true;
            }
        }
        return false;
    }

    public static boolean requiresUnicode(String value) {
        return hasMultibyte(value);
    }

    public static boolean isWide(String value) {
        return hasMultibyte(value);
    }

    public static boolean hasWideChars(String value) {
        return hasMultibyte(value);
    }

    /** The stored size of a text: its character count (2 bytes), its width flag (1 byte) and its characters. */
    public static int encodedLength(String value) {
        return 3 + value.length() * (hasMultibyte(value) ? 2 : 1);
    }

    /** Writes the characters of a text two bytes each, low byte first. */
    public static void writeUnicode(String value, DataWriter out) {
        out.write(value.getBytes(StandardCharsets.UTF_16LE));
    }

    /** Writes the characters of a text one byte each. */
    public static void writeCompressed(String value, DataWriter out) {
        out.write(value.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Reads <code>count</code> characters of two bytes each, low byte first. */
    public static String readUnicode(BitDecoder in, int count) {
        byte[] buf = new byte[count * 2];
        in.readFully(buf);
        return new String(buf, StandardCharsets.UTF_16LE);
    }

    /** Reads <code>count</code> characters of one byte each. */
    public static String readCompressed(BitDecoder in, int count) {
        byte[] buf = new byte[count];
        in.readFully(buf);
        return new String(buf, StandardCharsets.ISO_8859_1);
    }

    /** Writes a text as its character count (2 bytes), its width flag (1 byte) and its characters. */
    public static void writeString(DataWriter out, String value) {
        boolean wide = hasMultibyte(value);
        out.writeShort(value.length());
        out.writeByte(wide ? 1 : 0);
        if (wide) {
            writeUnicode(value, out);
        } else {
            writeCompressed(value, out);
        }
    }

    /** The message with each <code>%</code> replaced by the next of the arguments, in turn. */
    public static String format(String message, Object[] params) {
        StringBuilder result = new StringBuilder();
        int next = 0;
        for (int i = 0; i < message.length(); i++) {
            char c = message.charAt(i);
            if (c == '%' && params != null && next < params.length) {
                result.append(params[next++]);
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
