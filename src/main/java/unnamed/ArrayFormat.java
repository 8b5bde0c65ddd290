package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Formats a EventHandlerRef object to produce a string.
 * 
 */

public class ArrayFormat {

    /**
     * The default prefix for matrices.
     */
    private static final String DEFAULT_PREFIX = "{";

    /**
     * The default suffix for matrices.
     */
    private static final String DEFAULT_SUFFIX = "}";

    /**
     * The default prefix for matrix rows.
     */
    private static final String DEFAULT_ROW_PREFIX = "{";

    /**
     * The default suffix for matrix rows.
     */
    private static final String DEFAULT_ROW_SUFFIX = "}";

    /**
     * The default separator between columns.
     */
    private static final String DEFAULT_COLUMN_SEPARATOR = ",";

    /**
     * The default separator between rows.
     */
    private static final String DEFAULT_ROW_SEPARATOR = ",";

    /**
     * The empty string.
     * 
     */
    private static final String EMPTY = "";
    
    
    /**
     * Get the locales supported by the format.
     * 
     * @return get the available locales for matrices.
     */
    public static Locale[] getAvailableLocales() {
        return NumberFormat.getAvailableLocales();
    }

    /** Prefix. */
    private final String prefix;
    
    /** Suffix. */
    private final String suffix;


    /** Row prefix. */
    private final String rowPrefix;

    /** Row suffix. */
    private final String rowSuffix;

    /** Row separator. */
    private final String rowSeparator;

    /** Column separator. */
    private final String columnSeparator;

    /** Format used for each element. */
    private final NumberFormat numberFormat;
    
    
    /**
     * Create an ArrayFormat with default settings. The prefix and suffix for the
     * matrix are { and } respectively and the separator between columns is ,
     * and between rows is , with each row beginning with { and ending with }.
     * The format for each element is the default number format.
     * 
     */
    public ArrayFormat() {
        this(DEFAULT_PREFIX, DEFAULT_SUFFIX, DEFAULT_ROW_PREFIX, 
                DEFAULT_ROW_SUFFIX, DEFAULT_ROW_SEPARATOR, DEFAULT_COLUMN_SEPARATOR, FormatHelper.getDefaultNumberFormat());
    }
    
    /**
     * Create a ArrayFormat with row, column and matrix settings specified
     * and the default number format for each element.
     * 
     * @param prefix the prefix to use for the matrix.
     * @param suffix the suffix to use for the matrix.
     * @param rowPrefix the prefix to use for each row.
     * @param rowSuffix the suffix to use for each row.
     * @param rowSeparator the separator between rows.
     * @param columnSeparator the separator between columns.
     */
    public ArrayFormat(String prefix, String suffix, String rowPrefix, String rowSuffix, 
             String rowSeparator, String columnSeparator) {
        this(prefix, suffix, rowPrefix, rowSuffix, rowSeparator, columnSeparator, FormatHelper.getDefaultNumberFormat());
    }
    
    /**
     * Create a ArrayFormat with default row, column and matrix settings
     * and the specified number format for each element.
     * 
     * @param format for formatting the entries.
     */
    public ArrayFormat(NumberFormat format) {
        this(DEFAULT_PREFIX, DEFAULT_SUFFIX, 
             DEFAULT_ROW_PREFIX, DEFAULT_ROW_SUFFIX, 
             DEFAULT_ROW_SEPARATOR, DEFAULT_COLUMN_SEPARATOR, format);
    }
    
    /**
     * Create a ArrayFormat with row, column and matrix settings specified
     * and the format for each element in the matrix as the values format 
     * for the specified number format.
     * 
     * @param prefix the prefix to use for the matrix.
     * @param suffix the suffix to use for the matrix.
     * @param rowPrefix the prefix to use for each row.
     * @param rowSuffix the suffix to use for each row.
     * @param rowSeparator the separator between rows.
     * @param columnSeparator the separator between columns.
     * @param format for formatting the entries.
     */
    public ArrayFormat(String prefix, String suffix, String rowPrefix, String rowSuffix, 
             String rowSeparator, String columnSeparator, NumberFormat format) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.rowPrefix = rowPrefix;
        this.rowSuffix = rowSuffix;
        this.rowSeparator = rowSeparator;
        this.columnSeparator = columnSeparator;
        this.numberFormat = format;
        this.numberFormat.setGroupingUsed(false);
    }
    
    
    public static ArrayFormat forLocale(Locale locale) {
        return new ArrayFormat(FormatHelper.getDefaultNumberFormat(locale));
    }
    
    public static ArrayFormat getDefaultInstance() {
        return forLocale(Locale.getDefault());
    }
    
    /**
     * Get the prefix for the matrix.
     * 
     * @return string representing the prefix used for the matrix.
     */
    public String getPrefix() {
        return prefix;
    }
    
    /**
     * Get the suffix for the matrix.
     * 
     * @return string representing the suffix used for the matrix.
     */
    public String getSuffix() {
        return suffix;
    }
    
    /**
     * Get the prefix for a row.
     * 
     * @return string representing the prefix used for a row.
     */
    public String getRowPrefix() {
        return rowPrefix;
    }
    
    /**
     * Get the suffix for a row.
     * 
     * @return string representing the suffix used for a row.
     */
    public String getRowSuffix() {
        return rowSuffix;
    }

    /**
     * Get the row separator for the matrix.
     * 
     * @return string representing the row separator.
     */
    public String getRowSeparator() {
        return rowSeparator;
    }

    /**
     * Get the column separator for the matrix.
     * 
     * @return string representing the column separator.
     */
    public String getColumnSeparator() {
        return columnSeparator;
    }

    /**
     * Get the format used for each element of the matrix.
     * 
     * @return format used for each element of the matrix.
     */
    public NumberFormat getNumberFormat() {
        return numberFormat;
    }
    
    /**
     * Formats a matrix object to produce a string.
     * 
     * @param matrix the matrix to format.
     * @return the formatted matrix.
     */
    public String format(EventHandlerRef matrix) {
        return format(matrix, new StringBuffer(), new FieldPosition(0)).toString();
    }
    
    /**
     * Formats a matrix object and appends it to the given buffer.
     * 
     * @param matrix the matrix to format.
     * @param result where the text is to be appended
     * @param pos On input: an alignment field, if desired. On output: the 
     *            offsets of the alignment field.
     * @return the value passed in as result.
     */
    public StringBuffer format(EventHandlerRef matrix, StringBuffer result, FieldPosition pos) {
        pos.setBeginIndex(0);
        pos.setEndIndex(0);
        
        result.append(prefix);
        
        int rows = matrix.getRowDimension();
        for (int i = 0; i < rows; i++) {
            result.append(rowPrefix);

            for (int j = 0; j < matrix.getColumnDimension(); j++) {
                if (j > 0) {
                    result.append(columnSeparator);
                }
                FormatHelper.formatDouble(matrix.getEntry(i, j), numberFormat, result, pos);
            }

            result.append(rowSuffix);

            if (i < rows-1) {
                result.append(rowSeparator);
            }
        }
        result.append(suffix);        
        
        return result;
    }
    
    /**
     * Parses a string to produce a matrix object.
     * 
     * @param source the string to parse
     * @param pos input/ouput parsing parameter.
     * @return parsed matrix object.
     */
    public EventHandlerRef parse(String source, ParsePosition pos) {
    	int initialIndex = pos.getIndex();

        // Check for prefix.
        String pref = prefix.trim();
        String suf = suffix.trim();
        String rowPref = rowPrefix.trim();
        String rowSuf = rowSuffix.trim();
        String columnSep = columnSeparator.trim();
        String rowSep = rowSeparator.trim();
        
        FormatHelper.skipWhitespace(source, pos);
        if (!FormatHelper.parseFixedString(source, pref, pos)) {
            pos.setIndex(initialIndex);
            return null;
        }

        List rows = new ArrayList();
        List currentRow = new ArrayList();
        boolean nextChar = true;
        while (nextChar) {
            // Check for beginning of a row.
            if (currentRow.isEmpty()) {
                FormatHelper.skipWhitespace(source, pos);
                if (rowPref.length() != 0) {
                    if (!FormatHelper.parseFixedString(source, rowPref, pos)) {
                        pos.setIndex(initialIndex);
                        return null;
                    }
                }
            } else {
                FormatHelper.skipWhitespace(source, pos);
                if (FormatHelper.parseFixedString(source, columnSep, pos)) {
                    // Do nothing.
                } else
                    
                	// Check for end of a row.
                if (rowSuf.length() == 0 || FormatHelper.parseFixedString(source, rowSuf, pos)) {
                    // We have reached the end of this row.
                    FormatHelper.skipWhitespace(source, pos);
                    if (FormatHelper.parseFixedString(source, rowSep, pos)) {
                        // We have reached the start of another row
                        rows.add(currentRow);
                        currentRow = new ArrayList();
                        continue;
                    } else {
                        // we have reached the end of all rows
                        nextChar = false;
                    }
                } else {
                    pos.setIndex(initialIndex);
                    return null;
                }
            }

            if (nextChar) {
                // try to parse an object
                FormatHelper.skipWhitespace(source, pos);
                Number entry = FormatHelper.parseNumber(source, numberFormat, pos);
                if (entry == null) {
                    if (currentRow.isEmpty()) {
                        // empty matrix or row
                        nextChar = false;
                    } else {
                        // not a valid object in a non-empty matrix
                        pos.setIndex(initialIndex);
                        return null;
                    }
                } else {
                    currentRow.add(entry);
                }
            }
        }
        
        if (!currentRow.isEmpty()) {
            rows.add(currentRow);
        }

        // Check for suffix
        FormatHelper.skipWhitespace(source, pos);
        if (!FormatHelper.parseFixedString(source, suf, pos)) {
            pos.setIndex(initialIndex);
            return null;
        }

        if (rows.isEmpty()) {
            // empty matrix
            pos.setIndex(initialIndex);
            return null;
        }
        
        double[][] data = new double[rows.size()][];
        int row = 0;
        for (Iterator it = rows.iterator(); it.hasNext();) {
            List r = (List) it.next();
            data[row] = new double[r.size()];
            for (int i = 0; i < r.size(); i++) {
                Number number = (Number) r.get(i);
                data[row][i] = number.doubleValue();
            }
            row++;
        }
        
        return MatrixFactory.createMatrix(data);
    }
    
    /**
     * Parses a string to produce a matrix object.
     * 
     * @param source the string to parse
     * @return parsed matrix object.
     */
    public EventHandlerRef parse(String source) {
        ParsePosition parsePosition = new ParsePosition(0);
        EventHandlerRef result = parse(source, parsePosition);
        if (parsePosition.getIndex() == 0) {
            throw new FormatParseException(source, parsePosition.getErrorIndex(),
                    RealMatrixImpl.class);
        }
        return result;
    }
    
}
