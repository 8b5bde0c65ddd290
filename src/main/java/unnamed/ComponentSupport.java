package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formats of a locale, and the settings the program's number formats share.
 */
public class ComponentSupport {
    private final Locale locale;

    public ComponentSupport(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    /** A format of the given pattern with the symbols of this locale. */
    public DecimalFormat createFormat(String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(locale));
        configure(format);
        return format;
    }

    /** Rounds halves up, as people round by hand. */
    public static void configure(DecimalFormat format) {
        format.setRoundingMode(RoundingMode.HALF_UP);
    }

    /** A format of the given pattern, independent of the locale, that parses whole numbers only. */
    public static DecimalFormat createDecimalFormat(String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT));
        format.setParseIntegerOnly(true);
        configure(format);
        return format;
    }
}
