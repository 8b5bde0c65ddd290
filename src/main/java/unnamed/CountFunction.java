/*
 * Formats a value as text by a pattern: a date pattern formats it as a date serial, and any other
 * pattern formats it as a decimal number.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * Formats a number as a text, by a format: a date format for a date, else a number format.
 */
public final class CountFunction extends TwoArgFunction {

    public Value applyBinary(int row, int column, Value valueArg, Value formatArg) {
        double number;
        String format;
        try {
            Value value = FunctionUtils.getSingleValue(valueArg, row, column);
            if (value instanceof StringValue) {
                Double parsed = FunctionUtils.parseDouble(((StringValue) value).getValue());
                // A string that does not parse as a number comes back as it is, unformatted.
                if (parsed == null) {
                    return value;
                }
                number = parsed.doubleValue();
            } else {
                number = FunctionUtils.toDouble(value);
            }
            format = Operator.evaluateString(formatArg, row, column);
        } catch (ErrorCodeException e) {
            // An error in either argument is returned as its own error code.
            return e.getErrorCode();
        }
        try {
            if (ExcelDates.isDateFormat(-1, format)) {
                return new StringValue(new SimpleDateFormat(format).format(ExcelDates.fromExcelSerial(number)));
            }
            // For example, 12.5 with "0.00" gives "12.50".
            return new StringValue(new DecimalFormat(format).format(number));
        } catch (IllegalArgumentException e) {
            // A pattern that the date or decimal formatter rejects gives the FIFTEEN error value.
            return TypeCode4.FIFTEEN;
        }
    }
}
