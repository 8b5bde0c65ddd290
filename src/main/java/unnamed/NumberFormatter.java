/*
 * Expands the pattern once in the constructor into a template string and a token list whose
 * addresses index that template; the expansion's handler receives this formatter, and the static
 * accessors expose its private state by instance. appendPrimary scales the value, fills a
 * replacement array parallel to the template by one of three layouts (fraction when a slash was
 * seen, else scientific when an exponent was seen, else decimal), then copies each template
 * character or its replacement. A minus sign is written first for negative values, and every
 * layout works on the absolute value.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Formats numbers by a number pattern: digit marks ('0', '#', '?'), a decimal point, a percent sign,
 * an exponent ("E+", "E-") or a fraction ("# ?/?").
 */
public class NumberFormatter extends AbstractFormatter {

    /** The general number format: whole numbers without, other numbers with their fraction digits. */
    public static final NumberFormatter INSTANCE = new NumberFormatter(PatternStrings.decode(""));

    /**
     * Built on the first integerFormat call and shared afterwards; creation is guarded by the
     * class lock.
     */
    private static NumberFormatter integerFormat;

    private static NumberFormatter decimalFormat;

    private final List<PatternToken> tokens = new ArrayList<PatternToken>();

    /**
     * The expanded pattern; any character whose slot is not replaced is copied to the output as it
     * is.
     */
    private final String template;

    /**
     * Multiplies every value before formatting; it starts at 1 and changes only through
     * multiplyScale.
     */
    private double scale = 1;

    /**
     * Markers found during expansion, null when absent; their addresses split the digit tokens
     * into integer, fraction, numerator, denominator and exponent parts.
     */
    private PatternToken decimalPoint;

    private PatternToken slash;

    private PatternToken exponent;

    private PatternToken numerator;

    /**
     * When set, the whole part folds into the numerator, so 2.75 under '?/?' gives 11/4.
     */
    private boolean improperFraction;

    public NumberFormatter(String pattern) {
        super(pattern);
        template = PatternExpander.expand(pattern, FormatOptions.NUMBER, new PatternTokenHandler(this, null)).toString();
    }

    public static synchronized NumberFormatter integerFormat() {
        if (integerFormat == null) {
            integerFormat = new NumberFormatter("0");
        }
        return integerFormat;
    }

    public static synchronized NumberFormatter decimalFormat() {
        if (decimalFormat == null) {
            decimalFormat = new NumberFormatter("0.##########");
        }
        return decimalFormat;
    }

    public String format(Object value) {
        return formatPrimary(value);
    }

    public static double multiplyScale(NumberFormatter f, double factor) {
        // Changes the scale in place and returns the new factor, e.g. 1 times 100 gives 100.
        return f.scale *= factor;
    }

    public static List<PatternToken> tokens(NumberFormatter f) {
        return f.tokens;
    }

    public static PatternToken decimalPoint(NumberFormatter f) {
        return f.decimalPoint;
    }

    public static PatternToken setDecimalPoint(NumberFormatter f, PatternToken t) {
        return f.decimalPoint = t;
    }

    public static PatternToken slash(NumberFormatter f) {
        return f.slash;
    }

    public static PatternToken setSlash(NumberFormatter f, PatternToken t) {
        return f.slash = t;
    }

    public static PatternToken exponent(NumberFormatter f) {
        return f.exponent;
    }

    public static PatternToken setExponent(NumberFormatter f, PatternToken t) {
        return f.exponent = t;
    }

    public static PatternToken numerator(NumberFormatter f) {
        return f.numerator;
    }

    public static PatternToken setNumerator(NumberFormatter f, PatternToken t) {
        return f.numerator = t;
    }

    public static boolean setImproperFraction(NumberFormatter f, boolean improper) {
        return f.improperFraction = improper;
    }

    /** The number that the fraction's numerator starts: the one just set. */
    public static PatternToken currentNumber(NumberFormatter f) {
        return f.numerator;
    }

    /** The first token of the last run of adjacent digit marks. */
    public static PatternToken previousNumber(NumberFormatter f) {
        // Skips non-digits at the end, then extends the run leftward while addresses differ by at
        // most one; with digits at 0, 1, 3 and 4 the token at 3 is returned.
        PatternToken start = null;
        for (int i = f.tokens.size() - 1; i >= 0; i--) {
            PatternToken t = f.tokens.get(i);
            if (!t.isDigit() || (start != null && start.address - t.address > 1)) {
                if (start != null) {
                    break;
                }
                continue;
            }
            start = t;
        }
        return start;
    }

    public static PatternToken firstDigit(List<PatternToken> list) {
        for (PatternToken t : list) {
            if (t.isDigit()) {
                return t;
            }
        }
        return null;
    }

    @Override
    public void appendPrimary(StringBuffer out, Object value) {
        double v = ((Number) value).doubleValue() * scale;
        // With no digit mark, the template is written as literal text and the general style
        // formatter appends the scaled value after it.
        if (firstDigit(tokens) == null) {
            out.append(template);
            new NumberStyleFormatter(name).appendPrimary(out, Double.valueOf(v));
            return;
        }
        // One slot per template character; a null slot keeps the template character, an empty
        // string drops it.
        String[] repl = new String[template.length()];
        boolean negative = v < 0;
        v = Math.abs(v);
        if (slash != null) {
            writeFraction(v, repl);
        } else if (exponent != null) {
            writeScientific(v, repl);
        } else {
            writeDecimal(v, digits(null, decimalPoint), fractionDigits(), repl);
        }
        if (negative) {
            out.append('-');
        }
        for (int i = 0; i < repl.length; i++) {
            out.append(repl[i] == null ? String.valueOf(template.charAt(i)) : repl[i]);
        }
    }

    @Override
    public void appendSecondary(StringBuffer out, Object value) {
        appendPrimary(out, value);
    }

    /** The digit tokens after one token and before another (either may be null: the start, the end, or the exponent). */
    private List<PatternToken> digits(PatternToken after, PatternToken before) {
        int from = after == null ? -1 : after.address;
        // Without an end token, the exponent marker, if any, ends the range, so fraction digits
        // never take exponent digits.
        int to = before != null ? before.address : exponent != null ? exponent.address : Integer.MAX_VALUE;
        List<PatternToken> list = new ArrayList<PatternToken>();
        for (PatternToken t : tokens) {
            if (t.isDigit() && t.address > from && t.address < to) {
                list.add(t);
            }
        }
        return list;
    }

    /** The digit tokens after the decimal point (none without one). */
    private List<PatternToken> fractionDigits() {
        return decimalPoint == null ? new ArrayList<PatternToken>() : digits(decimalPoint, null);
    }

    private void writeDecimal(double v, List<PatternToken> intTokens, List<PatternToken> fracTokens, String[] repl) {
        // Rounds half up to exactly as many decimals as there are fraction marks: 1234.5 with two
        // marks gives "1234.50".
        String s = BigDecimal.valueOf(v).setScale(fracTokens.size(), RoundingMode.HALF_UP).toPlainString();
        int dot = s.indexOf('.');
        String intPart = dot < 0 ? s : s.substring(0, dot);
        // An empty integer part lets '#' marks show nothing while '0' marks still print 0, so 0.5
        // under '#.00' gives ".50".
        if (intPart.equals("0")) {
            intPart = "";
        }
        // a comma among the integer digit marks asks for thousands separators
        boolean grouping = false;
        // A comma counts only strictly between the first and last integer marks; its slot is
        // emptied because separators go into the digits themselves.
        if (!intTokens.isEmpty()) {
            int first = intTokens.get(0).address;
            int last = intTokens.get(intTokens.size() - 1).address;
            for (PatternToken t : tokens) {
                if (t.ch == ',' && t.address > first && t.address < last) {
                    grouping = true;
                    repl[t.address] = "";
                }
            }
        }
        if (grouping) {
            StringBuilder grouped = new StringBuilder(intPart);
            // Inserts a comma every three digits from the right: "1234567" becomes "1,234,567".
            for (int i = grouped.length() - 3; i > 0; i -= 3) {
                grouped.insert(i, ',');
            }
            intPart = grouped.toString();
        }
        // Under '#,##0.00', 1234.5 fills the four marks with "1,", "2", "3" and "4", giving
        // "1,234.50".
        writeInteger(intPart, intTokens, repl);
        String fracPart = dot < 0 ? "" : s.substring(dot + 1);
        int last = fracTokens.size() - 1;
        // Trailing zeros under '#' or '?' are dropped or blanked from the right, stopping at a '0'
        // mark or a non-zero digit: 1.5 under '0.0#' gives "1.5".
        while (last >= 0 && fracTokens.get(last).ch != '0' && fracPart.charAt(last) == '0') {
            repl[fracTokens.get(last).address] = fracTokens.get(last).ch == '?' ? " " : "";
            last--;
        }
        for (int i = 0; i <= last; i++) {
            repl[fracTokens.get(i).address] = String.valueOf(fracPart.charAt(i));
        }
    }

    /** Writes the digits right to left into the tokens; the first token takes the digits left over. */
    private static void writeInteger(String digits, List<PatternToken> intTokens, String[] repl) {
        int j = digits.length() - 1;
        for (int i = intTokens.size() - 1; i >= 0; i--, j--) {
            PatternToken t = intTokens.get(i);
            // Marks beyond the available digits print 0 for '0', a space for '?' and nothing
            // otherwise.
            String r = j >= 0 ? String.valueOf(digits.charAt(j)) : t.ch == '0' ? "0" : t.ch == '?' ? " " : "";
            // The leftmost mark takes every remaining high digit, so 12345 under '00' still prints
            // in full.
            if (i == 0 && j > 0) {
                r = digits.substring(0, j) + r;
            }
            repl[t.address] = r;
        }
    }

    private void writeScientific(double v, String[] repl) {
        List<PatternToken> intTokens = digits(null, decimalPoint);
        List<PatternToken> fracTokens = fractionDigits();
        int intCount = Math.max(1, intTokens.size());
        // Chooses the exponent so the mantissa has intCount integer digits: 12345 under '0.00E+00'
        // gives exponent 4 and mantissa 1.23.
        int exp = v == 0 ? 0 : (int) Math.floor(Math.log10(v)) - (intCount - 1);
        BigDecimal mantissa = BigDecimal.valueOf(v).movePointLeft(exp).setScale(fracTokens.size(), RoundingMode.HALF_UP);
        // Rounding can carry into an extra digit, as 99999 gives 10.00, so the exponent grows by
        // one and the mantissa is rounded again to 1.00.
        if (mantissa.compareTo(BigDecimal.TEN.pow(intCount)) >= 0) {
            exp++;
            mantissa = BigDecimal.valueOf(v).movePointLeft(exp).setScale(fracTokens.size(), RoundingMode.HALF_UP);
        }
        writeDecimal(mantissa.doubleValue(), intTokens, fracTokens, repl);
        List<PatternToken> expTokens = new ArrayList<PatternToken>();
        for (PatternToken t : tokens) {
            if (t.address > exponent.address) {
                if (t.isDigit()) {
                    expTokens.add(t);
                } else if (t.ch == '+' || t.ch == '-') {
                    // A negative exponent always shows '-'; a non-negative one shows '+' only
                    // under a '+' mark.
                    repl[t.address] = exp < 0 ? "-" : t.ch == '+' ? "+" : "";
                }
            }
        }
        // The exponent's magnitude fills the marks after the marker, so 4 under '00' prints 04.
        writeInteger(String.valueOf(Math.abs(exp)), expTokens, repl);
    }

    private void writeFraction(double v, String[] repl) {
        // Numerator digits lie between the numerator marker and the slash; the marker joins them
        // when it is a digit.
        List<PatternToken> numTokens = digits(numerator, slash);
        if (numerator != null && numerator.isDigit()) {
            numTokens.add(0, numerator);
        }
        List<PatternToken> denTokens = digits(slash, null);
        double whole = improperFraction ? 0 : Math.floor(v);
        double frac = v - whole;
        // One denominator mark allows denominators up to 9, two up to 99.
        int maxDen = (int) Math.pow(10, Math.max(1, denTokens.size())) - 1;
        int bestNum = 0;
        int bestDen = 1;
        double bestErr = frac;
        // Tries each denominator in turn, keeps the smallest with the least error and stops on an
        // exact match: 0.75 stops at 3/4 with d 4.
        for (int d = 1; d <= maxDen && bestErr > 0; d++) {
            int n = (int) Math.round(frac * d);
            double err = Math.abs(frac - (double) n / d);
            if (err < bestErr) {
                bestErr = err;
                bestNum = n;
                bestDen = d;
            }
        }
        // A fraction rounding to one carries into the whole part: 2.98 with one denominator mark
        // gives 1/1, so 3 is shown and the fraction is blanked.
        if (bestNum == bestDen && !improperFraction) {
            whole++;
            bestNum = 0;
        }
        writeInteger(whole == 0 ? "" : String.valueOf((long) whole), digits(null, numerator), repl);
        if (bestNum == 0 && !improperFraction) {
            // With no fraction left, as for 0.01 under '# ?/?', the whole part prints 0 and the
            // fraction becomes spaces of the same width.
            if (whole == 0) {
                writeInteger("0", digits(null, numerator), repl);
            }
            for (PatternToken t : numTokens) {
                repl[t.address] = " ";
            }
            for (PatternToken t : denTokens) {
                repl[t.address] = " ";
            }
            repl[slash.address] = " ";
            return;
        }
        writeInteger(String.valueOf(bestNum), numTokens, repl);
        String den = String.valueOf(bestDen);
        // The denominator is written left to right, and unused '?' marks become spaces.
        for (int i = 0; i < denTokens.size(); i++) {
            PatternToken t = denTokens.get(i);
            repl[t.address] = i < den.length() ? String.valueOf(den.charAt(i)) : t.ch == '?' ? " " : "";
        }
    }
}
