/*
 * Singleton Format that renders a number through one shared DecimalFormat and then splits the
 * result into five characters, a dash and the next four characters. Parsing is handed straight to
 * that same DecimalFormat.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public final class DashedNumberFormat extends Format {

    public static final Format INSTANCE = new DashedNumberFormat();

    private static final DecimalFormat decimalFormat = ComponentSupport.createDecimalFormat(SourceEvent.decode(""));

    private DashedNumberFormat() {
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        return decimalFormat.parseObject(source, pos);
    }
    
    /**
     * Needs at least nine formatted characters, or substring throws; for example "123456789"
     * becomes "12345-6789", and any characters after the ninth are dropped.
     */
    public static String formatNumber(final Number number) {
        final String unformatted = decimalFormat.format(number);
        final StringBuffer buf = new StringBuffer();
        buf.append(unformatted.substring(0, 5)).append('-');
        buf.append(unformatted.substring(5, 9));
        return buf.toString();
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        // The argument is cast to Number, so any other object throws ClassCastException.
        return toAppendTo.append(formatNumber((Number) obj));
    }
}
