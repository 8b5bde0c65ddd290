package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Formats and parses fractions as a numerator and a denominator, each by its own number format.
 */
public class FractionFormatBase extends Format {

    private static final long serialVersionUID = 1L;

    private final NumberFormat numeratorFormat;

    private final NumberFormat denominatorFormat;

    public FractionFormatBase(NumberFormat numeratorFormat, NumberFormat denominatorFormat) {
        this.numeratorFormat = numeratorFormat;
        this.denominatorFormat = denominatorFormat;
    }

    /** A number format for the default locale that writes whole numbers only. */
    protected static NumberFormat getDefaultNumberFormat() {
        final NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
        nf.setMaximumFractionDigits(0);
        nf.setParseIntegerOnly(true);
        return nf;
    }

    public NumberFormat getNumeratorFormat() {
        return numeratorFormat;
    }

    public NumberFormat getDenominatorFormat() {
        return denominatorFormat;
    }

    /** Formats a fraction as its numerator, the separator and its denominator. */
    public StringBuffer format2(final SimpleFraction fraction, final StringBuffer result, final FieldPosition fieldPosition) {
        fieldPosition.setBeginIndex(0);
        fieldPosition.setEndIndex(0);
        getNumeratorFormat().format(fraction.getNumerator(), result, fieldPosition);
        result.append(FiBridge.unscramble(""));
        getDenominatorFormat().format(fraction.getDenominator(), result, fieldPosition);
        return result;
    }

    /** Formats a SimpleFraction, or a whole number as a fraction over 1. */
    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        if (obj instanceof SimpleFraction) {
            return format2((SimpleFraction) obj, toAppendTo, pos);
        }
        if (obj instanceof Number && ((Number) obj).doubleValue() == ((Number) obj).intValue()) {
            return format2(new SimpleFraction(((Number) obj).intValue(), 1), toAppendTo, pos);
        }
        throw new IllegalArgumentException(String.valueOf(obj));
    }

    /**
     * Parses a numerator, then a '/' and a denominator if they follow; returns null, with the
     * position set back, if the text is no fraction.
     */
    public SimpleFraction parse(final String source, final ParsePosition pos) {
        final int initialIndex = pos.getIndex();
        skipSeparator(source, pos);
        final Number num = getNumeratorFormat().parse(source, pos);
        if (num == null) {
            pos.setIndex(initialIndex);
            return null;
        }
        final int startIndex = pos.getIndex();
        final char c = readSeparator(source, pos);
        switch (c) {
            case '\0':
                return new SimpleFraction(num.intValue(), 1);
            case '/':
                break;
            default:
                pos.setIndex(initialIndex);
                pos.setErrorIndex(startIndex);
                return null;
        }
        skipSeparator(source, pos);
        final Number den = getDenominatorFormat().parse(source, pos);
        if (den == null) {
            pos.setIndex(initialIndex);
            return null;
        }
        return new SimpleFraction(num.intValue(), den.intValue());
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        return parse(source, pos);
    }

    /** Moves the position past any whitespace. */
    protected static void skipSeparator(final String source, final ParsePosition pos) {
        FormatHelper.skipWhitespace(source, pos);
    }

    /** The next character that is not whitespace, with the position moved past it, or '\0' at the end. */
    protected static char readSeparator(final String source, final ParsePosition pos) {
        skipSeparator(source, pos);
        final int index = pos.getIndex();
        if (index < source.length()) {
            pos.setIndex(index + 1);
            return source.charAt(index);
        }
        return '\0';
    }
}
