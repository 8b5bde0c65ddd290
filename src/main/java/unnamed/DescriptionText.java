package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * The base of the formats of vectors (VectorFormat): the coordinates between a prefix and a suffix,
 * apart by a separator, each written and read by a number format.
 *
 * @param <T> the space of the vectors
 */
public abstract class DescriptionText<T extends Bound> {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    private final String prefix;
    private final String suffix;
    private final String separator;
    private final NumberFormat format;

    protected DescriptionText(String prefix, String suffix, String separator, NumberFormat format) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.separator = separator;
        this.format = format;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getSeparator() {
        return separator;
    }

    public NumberFormat getFormat() {
        return format;
    }

    /** The text of a vector. */
    public String format(SpaceVector<T> vector) {
        return formatValue(vector, new StringBuffer(), new FieldPosition(0)).toString();
    }

    /** Appends the text of a vector. */
    public abstract StringBuffer formatValue(SpaceVector<T> vector, StringBuffer toAppendTo, FieldPosition pos);

    public abstract SpaceVector<T> parse(String source) throws ParseFailure;

    public abstract SpaceVector<T> parse(String source, ParsePosition pos);

    /** Appends the prefix, the coordinates apart by the separator, and the suffix. */
    protected StringBuffer formatDouble(StringBuffer toAppendTo, FieldPosition pos, double... coordinates) {
        pos.setBeginIndex(0);
        pos.setEndIndex(0);
        toAppendTo.append(prefix);
        for (int i = 0; i < coordinates.length; ++i) {
            if (i > 0) {
                toAppendTo.append(separator);
            }
            FormatHelper.formatDouble(coordinates[i], format, toAppendTo, pos);
        }
        toAppendTo.append(suffix);
        return toAppendTo;
    }

    /**
     * Reads the given number of coordinates, between the prefix and the suffix and apart by the separator,
     * each of them trimmed; null, with the error index set, where the text does not match.
     */
    protected double[] parseComponents(int dimension, String source, ParsePosition pos) {
        int initialIndex = pos.getIndex();
        double[] coordinates = new double[dimension];
        FormatHelper.skipWhitespace(source, pos);
        if (!FormatHelper.parseFixedString(source, prefix.trim(), pos)) {
            pos.setIndex(initialIndex);
            return null;
        }
        for (int i = 0; i < dimension; ++i) {
            FormatHelper.skipWhitespace(source, pos);
            if (i > 0 && !FormatHelper.parseFixedString(source, separator.trim(), pos)) {
                return null;
            }
            FormatHelper.skipWhitespace(source, pos);
            Number c = FormatHelper.parseNumber(source, format, pos);
            if (c == null) {
                pos.setIndex(initialIndex);
                return null;
            }
            coordinates[i] = c.doubleValue();
        }
        FormatHelper.skipWhitespace(source, pos);
        if (!FormatHelper.parseFixedString(source, suffix.trim(), pos)) {
            pos.setIndex(initialIndex);
            return null;
        }
        return coordinates;
    }
}
