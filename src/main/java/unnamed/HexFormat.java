/*
 * Turns numbers into fixed-width upper-case hexadecimal digits through toChars, which all other
 * methods use. The byte array methods build on these to give either bracketed lists or
 * offset-prefixed lines, and dump writes a full hex dump with printable characters to a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Hexadecimal texts of numbers and byte arrays, and hex dumps.
 */
public final class HexFormat {

    public static final String EOL = System.lineSeparator();

    static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexFormat() {
    }

    /**
     * Fills the digits from the right, one nibble per digit, keeping only the lowest nDigits
     * nibbles. So toChars(0x1A3, 2) gives "A3", and a negative byte -1, which is sign-extended to
     * a long, gives "FF".
     */
    private static char[] toChars(long value, int nDigits) {
        char[] result = new char[nDigits];
        for (int i = nDigits - 1; i >= 0; i--) {
            result[i] = DIGITS[(int) (value & 0x0F)];
            value >>>= 4;
        }
        return result;
    }

    public static char[] byteToHex(int value) {
        return toChars(value, 2);
    }

    public static char[] shortToHex(int value) {
        return toChars(value, 4);
    }

    /**
     * The mask clears the sign extension, so a negative value is shown by its low 16 bits;
     * shortToHex does the same, since it also keeps only 4 digits.
     */
    public static char[] ushortToHex(int value) {
        return toChars(value & 0xFFFF, 4);
    }

    public static char[] intToHex(int value) {
        return toChars(value, 8);
    }

    public static char[] longToHex(long value) {
        return toChars(value, 16);
    }

    public static char[] longToChars(long value) {
        return longToHex(value);
    }

    public static String toHex(byte value) {
        return new String(toChars(value, 2));
    }

    public static String toHex(short value) {
        return new String(toChars(value, 4));
    }

    public static String toHex(int value) {
        return new String(toChars(value, 8));
    }

    public static String toHex(long value) {
        return new String(toChars(value, 16));
    }

    public static String toHexByte(int value) {
        return new String(byteToHex(value));
    }

    public static String toHexShort(short value) {
        return toHex(value);
    }

    public static String toHexInt(int value) {
        return toHex(value);
    }

    /** @return the bytes as a list such as {@code [0A, FF]} */
    public static String toHex(byte[] value) {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        // A null array gives "[]", the same as an empty one.
        if (value != null) {
            for (int i = 0; i < value.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(byteToHex(value[i]));
            }
        }
        sb.append(']');
        return sb.toString();
    }

    public static String format(byte[] value) {
        return toHex(value);
    }

    public static String format(short value) {
        return toHex(value);
    }

    public static String format(int value) {
        return toHex(value);
    }

    public static String bytesToHex(byte[] value) {
        return toHex(value);
    }

    /** @return the bytes in hex, {@code bytesPerLine} to a line */
    public static String bytesToHex(byte[] value, int bytesPerLine) {
        // Null and empty arrays both give ": 0". bytesPerLine must be positive, because the line
        // check below uses i % bytesPerLine and 0 throws ArithmeticException.
        if (value == null || value.length == 0) {
            return ": 0";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length; i++) {
            // Each line starts with the index of its first byte. With 4 bytes per line, 10 bytes
            // give lines headed 00000000, 00000004 and 00000008.
            if (i % bytesPerLine == 0) {
                if (i > 0) {
                    sb.append(EOL);
                }
                sb.append(intToHex(i)).append(':');
            }
            sb.append(' ').append(byteToHex(value[i]));
        }
        return sb.toString();
    }

    public static String dump(byte[] value, int bytesPerLine) {
        return bytesToHex(value, bytesPerLine);
    }

    /**
     * Writes a hex dump of the data from {@code index} on, 16 bytes to a line: the offset, the bytes and their
     * printable characters.
     *
     * @param offset the offset that the first byte's line shows
     */
    public static void dump(byte[] data, long offset, OutputStream out, int index) {
        // An empty array accepts index 0 and writes nothing. A non-empty one needs 0 <= index <
        // length.
        if (index < 0 || (index >= data.length && data.length > 0)) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        if (out == null) {
            throw new IllegalArgumentException();
        }
        StringBuilder sb = new StringBuilder();
        for (int j = index; j < data.length; j += 16) {
            // The address is offset + j, and j starts at index, so with offset 0x100 and index 16
            // the first line shows 0x110.
            sb.append(longToHex(offset + j)).append(' ');
            int chars = Math.min(16, data.length - j);
            for (int k = 0; k < 16; k++) {
                if (k < chars) {
                    sb.append(byteToHex(data[j + k]));
                } else {
                    sb.append("  ");
                }
                sb.append(' ');
            }
            for (int k = 0; k < chars; k++) {
                int c = data[j + k] & 0xFF;
                // Bytes outside the printable ASCII range 32 to 126 show as '.', so each character
                // is one ISO-8859-1 byte when written.
                sb.append(c >= 32 && c < 127 ? (char) c : '.');
            }
            sb.append(EOL);
        }
        try {
            out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        } catch (IOException e) {
            // Write failures are rethrown unchecked, so callers do not declare IOException.
            throw new UncheckedIOException(e);
        }
    }
}
