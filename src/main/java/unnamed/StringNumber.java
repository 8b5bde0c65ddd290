/*
 * Number backed by its decimal text: each conversion parses the text on every call, while equality
 * and hashing compare the text itself, so "1" and "1.0" are different keys even though their
 * values match.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.math.BigDecimal;

public final class StringNumber extends Number {
    private final String text;

    public StringNumber(final String text) {
        this.text = text;
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(this.text);
    }

    @Override
    public long longValue() {
        try {
            return Long.parseLong(this.text);
        } catch (NumberFormatException e) {
            // Falls back to BigDecimal for text that Long rejects, such as "12.7" or "1e3", and
            // drops any fraction, so "12.7" gives 12; text that is not a number still throws
            // NumberFormatException.
            return new BigDecimal(this.text).longValue();
        }
    }

    @Override
    public int intValue() {
        try {
            return Integer.parseInt(this.text);
        } catch (NumberFormatException e) {
            try {
                // "3000000000" fails parseInt but parses as a long, and the int cast keeps the low
                // 32 bits, giving -1294967296.
                return (int) Long.parseLong(this.text);
            } catch (NumberFormatException e1) {
                return new BigDecimal(this.text).intValue();
            }
        }
    }

    private Object toBigDecimal() throws ObjectStreamException {
        return new BigDecimal(this.text);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StringNumber) {
            final StringNumber other = (StringNumber) obj;
            return this.text == other.text || this.text.equals(other.text);
        }
        return false;
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(this.text);
    }

    // XORs the characters with two alternating keys, working from the last one back.
    public static String decodeString(final Object obj) {
        // Throws ClassCastException when obj is not a String; an empty string yields an empty
        // result.
        final String value = (String) obj;
        final int length = value.length();
        final char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (value.charAt(index) ^ 96);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (value.charAt(index) ^ 48);
            index--;
        }
        return new String(chars);
    }

    @Override
    public String toString() {
        return this.text;
    }
}
