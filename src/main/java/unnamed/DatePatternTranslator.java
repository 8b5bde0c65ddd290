/*
 * Translates a date pattern one matched token at a time, returning each token's replacement while
 * sb holds the output built so far. The length of sb on entry is taken as the position where this
 * token's replacement will start. The class remembers where the last hour run and 'm' run sit in
 * sb, so later tokens can patch them in place. Am/pm display, letter case and a fraction pattern
 * are written into the shared MacDateFormat context.
 */
package unnamed;

import java.util.regex.Matcher;

public class DatePatternTranslator
        implements MatchReplacer
{
    private int minuteStart;
    private int minuteLength;
    private int hourStart = -1;
    private int hourLength;
    private final MacDateFormat context;

    /**
     * Must run after every token is translated, because isShowAmPm is only settled then. If no
     * am/pm token was seen, the lower-case 'h' run is overwritten with 'H'. An hourStart of -1
     * means no hour token appeared, and nothing changes.
     */
    public void maskHours(StringBuffer sb)
    {
        if ((this.hourStart >= 0) && (!MacDateFormat.isShowAmPm(this.context)))
            for (int i = 0; i < this.hourLength; i++)
                sb.setCharAt(this.hourStart + i, 'H');
    }

    private DatePatternTranslator(MacDateFormat context)
    {
        this.context = context;
        this.minuteStart = -1;
        this.hourStart = -1;
    }

    public String replace2(Matcher t, String c, FormatOptions args, StringBuffer sb)
    {
        String result = null;
        int matchStart = sb.length();
        // Only the first character decides the case, so an empty token throws here. Characters not
        // listed return null.
        switch (c.charAt(0))
        {
            case 's':
            case 'S':
                // a preceding 'm' run followed by seconds means minutes
                if (this.minuteStart >= 0) {
                    for (int i = 0; i < this.minuteLength; i++)
                        sb.setCharAt(this.minuteStart + i, 'm');
                    this.minuteStart = -1;
                }
                result = c.toLowerCase();
                break;
            case 'p':
            case 'P':
            case 'a':
            case 'A':
                // A single 'a' or 'p' returns null. Two or more letters make an am/pm token, and a
                // second letter 'm' (as in AM or pm) selects the suffix form, which also forces
                // upper case.
                if (c.length() > 1) {
                    this.minuteStart = -1;
                    MacDateFormat.setShowAmPm(this.context, true);
                    MacDateFormat.setAmPmSuffix(this.context, Character.toLowerCase(c.charAt(1)) == 'm');
                    MacDateFormat.setUpperCase(this.context, (MacDateFormat.isAmPmSuffix(this.context)) || (Character.isUpperCase(c.charAt(0))));
                    result = PatternStrings.decode("");
                }
                break;
            case 'h':
            case 'H':
                this.minuteStart = -1;
                this.hourStart = matchStart;
                this.hourLength = c.length();
                result = c.toLowerCase();
                break;
            case 'd':
            case 'D':
                this.minuteStart = -1;
                // Three or more d's become day-of-week letters, e.g. dddd gives EEEE. One or two
                // stay as d or dd.
                result = (c.length() > 2 ? c.toLowerCase().replace('d', 'E') : c.toLowerCase());
                break;
            case 'm':
            case 'M':
                // Hour, day, year, fraction and am/pm tokens clear minuteStart. A later seconds
                // token therefore rewrites an 'm' run only if none of those came in between.
                this.minuteStart = matchStart;
                // E.g. after "hh" at 0, hourLength is 2. An 'm' run starting at 2 or 3 is
                // lower-cased, while one starting at 4 becomes upper-case.
                this.minuteLength = c.length();
                // an 'm' run right after the hour, one separator at most between, means minutes
                result = ((this.hourStart >= 0) && (matchStart <= this.hourStart + this.hourLength + 1) ? c.toLowerCase() : c.toUpperCase());
                break;
            case 'y':
            case 'Y':
                this.minuteStart = -1;
                // A three-letter year is replaced by a pattern from FormatStrings before it is
                // lower-cased.
                if (c.length() == 3) c = FormatStrings.decode("");
                result = c.toLowerCase();
                break;
            case '0':
                this.minuteStart = -1;
                int len = c.length();
                // The stored pattern embeds len + 2 and len, e.g. 000 gives 5 and 3, and the zeros
                // become as many S letters.
                MacDateFormat.setPattern(this.context, PatternStrings.decode("") + (len + 2) + "" + len + FormatStrings.decode(""));
                result = c.replace('0', 'S');
        }

        return result;
    }

    public DatePatternTranslator(MacDateFormat context, TranslatorAccess access)
    {
        this(context);
    }
}
