package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * The helpers that the formats of composite values (matrices, vectors) share to write and read their parts.
 */
public final class FormatHelper {
    private FormatHelper() {
    }

    public static NumberFormat getDefaultNumberFormat() {
        return getDefaultNumberFormat(Locale.getDefault());
    }

    public static NumberFormat getDefaultNumberFormat(Locale locale) {
        NumberFormat nf = NumberFormat.getInstance(locale);
        nf.setMaximumFractionDigits(10);
        return nf;
    }

    /**
     * Appends a number; NaN and the infinities, which a number format can't write back in a readable form,
     * go in parentheses.
     */
    public static StringBuffer formatDouble(double value, NumberFormat format, StringBuffer toAppendTo, FieldPosition pos) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            toAppendTo.append('(').append(value).append(')');
        } else {
            format.format(value, toAppendTo, pos);
        }
        return toAppendTo;
    }

    public static void skipWhitespace(String source, ParsePosition pos) {
        int index = pos.getIndex();
        while (index < source.length() && Character.isWhitespace(source.charAt(index))) {
            index++;
        }
        pos.setIndex(index);
    }

    /**
     * Reads the expected text at the position and moves past it; where it is not there, marks the error.
     */
    public static boolean parseFixedString(String source, String expected, ParsePosition pos) {
        int index = pos.getIndex();
        if (!source.startsWith(expected, index)) {
            pos.setIndex(index);
            pos.setErrorIndex(index);
            return false;
        }
        pos.setIndex(index + expected.length());
        return true;
    }

    /**
     * Reads a number at the position, NaN and the infinities in parentheses as {@link #formatDouble} writes them.
     */
    public static Number parseNumber(String source, NumberFormat format, ParsePosition pos) {
        int start = pos.getIndex();
        Number number = format.parse(source, pos);
        if (start == pos.getIndex()) {
            double[] specials = {Double.NaN, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY};
            for (double special : specials) {
                String text = "(" + special + ")";
                if (source.startsWith(text, start)) {
                    pos.setIndex(start + text.length());
                    pos.setErrorIndex(-1);
                    return special;
                }
            }
        }
        return number;
    }
}
