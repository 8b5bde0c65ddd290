package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Formats and parses fractions that have a whole part.
 */

public class MixedRadixFormat extends FractionFormatBase {

    /**
     * Serializable version identifier
     */
    private static final long serialVersionUID = 760934726031766749L;

    /**
     * The format used for the whole
     */
    private NumberFormat wholeFormat;

    /**
     * Formats a fraction as whole part, numerator and denominator.
     */
    @Override
    public StringBuffer format2(final SimpleFraction fraction, final StringBuffer result, final FieldPosition fieldPosition) {
        fieldPosition.setBeginIndex(0);
        fieldPosition.setEndIndex(0);
        int num = fraction.getNumerator();
        final int den = fraction.getDenominator();
        final int whole = num / den;
        num %= den;
        if (whole != 0) {
            getWholeFormat().format(whole, result, fieldPosition);
            result.append(' ');
            num = MathUtils.m(num);
        }
        getNumeratorFormat().format(num, result, fieldPosition);
        result.append(FiBridge.unscramble(""));
        getDenominatorFormat().format(den, result, fieldPosition);
        return result;
    }

    /**
     * Parses a string to produce a fraction.
     */
    @Override
    public SimpleFraction parse(final String source, final ParsePosition pos) {
        // try the parsing of the base class first
        final SimpleFraction ret = super.parse(source, pos);
        if (ret != null) {
            return ret;
        }

        final int initialIndex = pos.getIndex();

        // Skip any whitespace
        skipSeparator(source, pos);

        Number N = getWholeFormat().parse(source, pos);
        if (N == null) {
            // invalid Integer parse of whole
            // set index back to initial and return null
            pos.setIndex(initialIndex);
            return null;
        }

        // Skip any whitespace
        skipSeparator(source, pos);

        Number n = getNumeratorFormat().parse(source, pos);
        if (n == null) {
            // invalid Integer parse of numerator
            // set index back to initial and return null
            pos.setIndex(initialIndex);
            return null;
        }

        if (n.intValue() < 0) {
            // invalid value for numerator
            // set index back to initial
            pos.setIndex(initialIndex);
            return null;
        }

        final int startIndex = pos.getIndex();
        final char c = readSeparator(source, pos);
        switch (c) {
            case '\0':
                // no separator follows the numerator
                return new SimpleFraction(n.intValue(), 1);
            case '/':
                // found the '/' separator, look for the denominator
                break;
            default:
                // invalid '/'
                // set index back to initial, error index should be the
                // last character examined.
                pos.setIndex(initialIndex);
                pos.setErrorIndex(startIndex);
                return null;
        }

        // Skip any whitespace
        skipSeparator(source, pos);

        final Number D = getDenominatorFormat().parse(source, pos);
        if (D == null) {
            // invalid Integer parse of denominator
            // reset the position and just return null
            pos.setIndex(initialIndex);
            return null;
        }

        if (D.intValue() < 0) {
            // invalid value for denominator
            // set index back to initial
            pos.setIndex(initialIndex);
            return null;
        }

        final int w = N.intValue();
        final int num = n.intValue();
        final int den = D.intValue();
        return new SimpleFraction((MathUtils.m(w) * den + num) * Checks.copySign(1, w), den);
    }

    public NumberFormat getWholeFormat() {
        return wholeFormat;
    }

    /**
     * Modify the whole format.
     *
     * @param format The new whole format value.
     * @exception NullArgumentException2
     *            if {@code format} is null.
     */
    public void setWholeFormat(final NumberFormat format) {
        if (format == null) {
            throw new NullArgumentException2(LocalizedFormats.aB);
        }
        wholeFormat = format;
    }

    /**
     * Create a properly initialized {@code MixedRadixFormat} instance.
     *
     * @param wholeFormat
     *                the format used for the whole number.
     * @param numeratorFormat
     *                the format used for the numerator.
     * @param denominatorFormat
     *                the format used for the denominator.
     */
    public MixedRadixFormat(final NumberFormat wholeFormat,
                            final NumberFormat numeratorFormat, final NumberFormat denominatorFormat) {
        super(numeratorFormat, denominatorFormat);
        setWholeFormat(wholeFormat);
    }

    /**
     * Create a MixedRadixFormat based upon the given whole format. The
     * numerator and denominator formats are copies of the given format.
     *
     * @param format
     *            the format used for the whole, numerator, and denominator
     *            values.
     */
    public MixedRadixFormat(final NumberFormat format) {
        this(format, (NumberFormat) format.clone(), (NumberFormat) format.clone());
    }

    /**
     * Create a {@code MixedRadixFormat} instance with the default number format.
     */
    public MixedRadixFormat() {
        this(getDefaultNumberFormat());
    }
}
