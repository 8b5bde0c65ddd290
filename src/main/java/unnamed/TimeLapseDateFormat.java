/*
 * SimpleDateFormat that also prints a stored day fraction as hours, minutes or seconds. The
 * pattern constructors first rewrite parts of the pattern into private-use characters.
 * SimpleDateFormat treats non-letter characters as literal text, so format finds these characters
 * unchanged in its output and replaces them with the scaled numbers. Callers should call
 * setDayFraction before format, because the Date argument drives only the ordinary fields.
 */
package unnamed;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeLapseDateFormat extends SimpleDateFormat {
  /**
   * These constants name the same private-use characters that translatePattern and format write as
   * literals. "Plain" tokens are printed with plainFormat and "format" tokens with decimalFormat.
   */
  public static final char MINUTES_FORMAT_TOKEN = '\uE013';
  public static final char FORMAT_ESCAPE_TOKEN = '\uE001';
  public static final char SECONDS_FORMAT_TOKEN = '\uE015';
  public static final char MINUTES_PLAIN_TOKEN = '\uE012';
  private DecimalFormat plainFormat = new DecimalFormat("");
  public static final char RESERVED_TOKEN = '\uE002';
  public static final char HOURS_FORMAT_TOKEN = '\uE011';
  public static final char SECONDS_PLAIN_TOKEN = '\uE014';
  public static final char HOURS_PLAIN_TOKEN = '\uE010';
  private DecimalFormat decimalFormat;
  /**
   * Fraction of a day that format scales: ×24 for hours, ×1440 for minutes and ×86400 for seconds.
   */
  private double dayFraction = 0.0D;

  public void setDayFraction(double d) {
    dayFraction = d;
  }

  public TimeLapseDateFormat(String s, Locale locale) {
    super(translatePattern(s), locale);
    decimalFormat = new DecimalFormat(PunctuationPatterns.decode(""));
    ComponentSupport.configure(plainFormat);
    ComponentSupport.configure(decimalFormat);
    dayFraction = 0.0D;
  }

  /**
   * This constructor builds the default SimpleDateFormat pattern without translatePattern, so the
   * pattern contains no tokens unless one is applied later.
   */
  public TimeLapseDateFormat() {
    decimalFormat = new DecimalFormat(jj2000.j2k.util.prn.j(""));
    ComponentSupport.configure(plainFormat);
    ComponentSupport.configure(decimalFormat);
    dayFraction = 0.0D;
  }

  public TimeLapseDateFormat(String s) {
    super(translatePattern(s));
    decimalFormat = new DecimalFormat(PunctuationPatterns.decode(""));
    ComponentSupport.configure(plainFormat);
    ComponentSupport.configure(decimalFormat);
    dayFraction = 0.0D;
  }

  /**
   * Each replaceAll runs on the output of the previous one, so changing their order can change
   * which text ends up as each token.
   */
  private static String translatePattern(String s) {
    s = s.replaceAll(jj2000.j2k.util.prn.j(""), PunctuationPatterns.decode(""));
    s = s.replaceAll(jj2000.j2k.util.prn.j(""), String.valueOf('\uE010'));
    s = s.replaceAll(PunctuationPatterns.decode(""), String.valueOf('\uE011'));
    s = s.replaceAll(jj2000.j2k.util.prn.j(""), String.valueOf('\uE012'));
    s = s.replaceAll(PunctuationPatterns.decode(""), String.valueOf('\uE013'));
    s = s.replaceAll(jj2000.j2k.util.prn.j(""), String.valueOf('\uE014'));
    s = s.replaceAll(PunctuationPatterns.decode(""), String.valueOf('\uE015'));
    return s;
  }

  /**
   * Builds the result from the last character backwards, XORing characters alternately with k and
   * then j. For an odd length, the first character uses k.
   */
  public static String swapXorChars(Object obj) {
    String s = (String) obj;
    int i = s.length();
    char ac[] = new char[i];
    int j = 1 << 3 ^ (3 ^ 5);
    int k = 2 << 3 ^ (2 ^ 5);
    for (int l = i - 1; l >= 0;) {
      ac[l] = (char) (s.charAt(l--) ^ k);
      if (l >= 0)
        ac[l] = (char) (s.charAt(l--) ^ j);
    }

    return new String(ac);
  }

  public TimeLapseDateFormat(String s, DateFormatSymbols dateformatsymbols) {
    super(translatePattern(s), dateformatsymbols);
    decimalFormat = new DecimalFormat(jj2000.j2k.util.prn.j(""));
    ComponentSupport.configure(plainFormat);
    ComponentSupport.configure(decimalFormat);
    dayFraction = 0.0D;
  }

  /**
   * After the normal formatting, each pair of tokens is replaced only when one of them appears,
   * with plain tokens using plainFormat and formatted tokens using decimalFormat.
   */
  public StringBuffer format(Date date, StringBuffer stringbuffer, FieldPosition fieldposition) {
    String s = super.format(date, stringbuffer, fieldposition).toString();
    if (s.indexOf('\uE001') != -1)
      s = s.replaceAll(jj2000.j2k.util.prn.j(""), PunctuationPatterns.decode(""));
    if (s.indexOf('\uE010') != -1 || s.indexOf('\uE011') != -1) {
      // Example: a dayFraction of 0.5 gives 12 hours, 720 minutes and 43200 seconds.
      double d = dayFraction * 24D;
      s = s.replaceAll(String.valueOf('\uE010'), plainFormat.format(d));
      s = s.replaceAll(String.valueOf('\uE011'), decimalFormat.format(d));
    }
    if (s.indexOf('\uE012') != -1 || s.indexOf('\uE013') != -1) {
      double d1 = dayFraction * 24D * 60D;
      s = s.replaceAll(String.valueOf('\uE012'), plainFormat.format(d1));
      s = s.replaceAll(String.valueOf('\uE013'), decimalFormat.format(d1));
    }
    if (s.indexOf('\uE014') != -1 || s.indexOf('\uE015') != -1) {
      double d2 = dayFraction * 24D * 60D * 60D;
      s = s.replaceAll(String.valueOf('\uE014'), plainFormat.format(d2));
      s = s.replaceAll(String.valueOf('\uE015'), decimalFormat.format(d2));
    }
    return new StringBuffer(s);
  }

    /**
     * Returns the argument cast to String, so any non-String argument throws ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
