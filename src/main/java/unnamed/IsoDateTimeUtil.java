/*
 * Converts between XMPDateTime values and ISO 8601 style text. formatDateTime writes year, month,
 * day, time, fraction and zone in order, stopping at the first missing part. parseDateTimeInto
 * reads the same fields left to right with a NumberParser cursor, fills the given result and
 * throws ParseFailure on a bad separator or leftover text. parseDateTime runs that parser on a new
 * XMPDateTimeImpl.
 */
package unnamed;

import com.adobe.internal.xmp.XMPDateTime;
import com.adobe.internal.xmp.impl.XMPDateTimeImpl;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.SimpleTimeZone;

public final class IsoDateTimeUtil {
   private IsoDateTimeUtil() {
      super();
   }

   /**
    * One DecimalFormat with English symbols is reused and applyPattern changes it between fields,
    * so the order of applyPattern calls decides each field's format.
    */
   public static String formatDateTime(XMPDateTime dateTime) {
      final StringBuffer b = new StringBuffer();
      if (dateTime.hasDate()) {
         DecimalFormat format = new DecimalFormat(StringDecoder.decode(""),
               new DecimalFormatSymbols(Locale.ENGLISH));
         b.append(format.format(dateTime.getYear()));
         // A zero month means only the year is known, so the text ends after the year; a zero day
         // likewise ends it after the month.
         if (dateTime.getMonth() == 0) {
            return b.toString();
         }
         format.applyPattern(XorCipher.xorString((Object) ""));
         b.append(format.format(dateTime.getMonth()));
         if (dateTime.getDay() == 0) {
            return b.toString();
         }
         // The day is written with the pattern that was set for the month.
         b.append(format.format(dateTime.getDay()));
         if (dateTime.hasTime()) {
            b.append('T');
            format.applyPattern(StringDecoder.decode(""));
            b.append(format.format(dateTime.getHour()));
            b.append(':');
            b.append(format.format(dateTime.getMinute()));
            // Seconds are written only when they or the nanoseconds are non-zero; for example, 5 s
            // and 250000000 ns give 5.25 to format.
            if (dateTime.getSecond() != 0 || dateTime.getNanoSecond() != 0) {
               double s;
               s = dateTime.getSecond() + (double) dateTime.getNanoSecond() / 1000000000.0D;
               format.applyPattern(XorCipher.xorString((Object) ""));
               b.append(format.format(s));
            }
            if (dateTime.hasTimeZone()) {
               // The offset is taken at the value's own instant, so a zone with daylight saving
               // yields the offset in force on that date.
               long date = dateTime.getCalendar().getTimeInMillis();
               int millisOffset = dateTime.getTimeZone().getOffset(date);
               if (millisOffset == 0) {
                  b.append('Z');
               } else {
                  // Integer division truncates toward zero, so -19800000 ms gives hours -5 and
                  // mins 30; only the hours carry the sign.
                  int hours = millisOffset / 3600000;
                  int mins = Math.abs(millisOffset % 3600000 / 60000);
                  format.applyPattern(StringDecoder.decode(""));
                  b.append(format.format(hours));
                  format.applyPattern(XorCipher.xorString((Object) ""));
                  b.append(format.format(mins));
               }
            }
         }
      }
      return b.toString();
   }

   public static XMPDateTime parseDateTimeInto(String dateTime, XMPDateTime result)
         throws ParseFailure {
      // Null input is reported with code 4, while empty input returns result untouched.
      if (dateTime == null) {
         throw new ParseFailure(StringDecoder.decode(""), 4);
      }
      if (dateTime.length() == 0) {
         return result;
      }
      NumberParser p = new NumberParser(dateTime);
      int number;
      // A leading minus is skipped here and checked again through charAt(0) when the year is
      // stored, which makes the year negative.
      if (p.charAt(0) == '-') {
         p.advance();
      }
      number = p.parseBoundedInt(XorCipher.xorString((Object) ""), 9999);
      // Each date field follows one rule: if the text ends, store the field and return; otherwise
      // require the expected separator before storing it and moving on.
      if (!p.hasMore()) {
         result.setYear(p.charAt(0) == '-' ? -number : number);
         return result;
      }
      if (p.currentChar() != '-') {
         throw new ParseFailure(
               StringDecoder.decode(""), 5);
      }
      result.setYear(p.charAt(0) == '-' ? -number : number);
      p.advance();
      number = p.parseBoundedInt(XorCipher.xorString((Object) ""), 12);
      if (!p.hasMore()) {
         result.setMonth(number);
         return result;
      }
      if (p.currentChar() != '-') {
         throw new ParseFailure(StringDecoder.decode(""),
               5);
      }
      result.setMonth(number);
      p.advance();
      number = p.parseBoundedInt(XorCipher.xorString((Object) ""), 31);
      if (!p.hasMore()) {
         result.setDay(number);
         return result;
      }
      if (p.currentChar() != 'T') {
         throw new ParseFailure(StringDecoder.decode(""),
               5);
      }
      result.setDay(number);
      p.advance();
      number = p.parseBoundedInt(XorCipher.xorString((Object) ""), 23);
      // The hour is stored at once because the text may end right after it.
      result.setHour(number);
      if (!p.hasMore()) {
         return result;
      }
      if (p.currentChar() == ':') {
         p.advance();
         number = p.parseBoundedInt(StringDecoder.decode(""), 59);
         // After the minutes only a seconds colon or a zone marker may follow.
         if (p.hasMore()
               && p.currentChar() != ':'
               && p.currentChar() != 'Z'
               && p.currentChar() != '+'
               && p.currentChar() != '-') {
            throw new ParseFailure(
                  XorCipher.xorString((Object) ""), 5);
         }
         result.setMinute(number);
      }
      if (!p.hasMore()) {
         return result;
      }
      if (p.hasMore() && p.currentChar() == ':') {
         p.advance();
         number = p.parseBoundedInt(StringDecoder.decode(""), 59);
         if (p.hasMore() && p.currentChar() != '.' && p.currentChar() != 'Z'
               && p.currentChar() != '+' && p.currentChar() != '-') {
            throw new ParseFailure(
                  XorCipher.xorString((Object) ""), 5);
         }
         result.setSecond(number);
         if (p.currentChar() == '.') {
            p.advance();
            int startPos = p.getPos();
            number = p.parseBoundedInt(StringDecoder.decode(""), 999999999);
            if (p.hasMore() && p.currentChar() != 'Z'
                  && p.currentChar() != '+' && p.currentChar() != '-') {
               throw new ParseFailure(
                     XorCipher.xorString((Object) ""), 5);
            }
            // Scale the fraction to exactly nine digits (nanoseconds).
            int digits;
            // Example: the two-digit fraction 25 becomes 250000000 ns; more than nine digits are
            // divided down, dropping the extra precision.
            for (digits = p.getPos() - startPos; digits > 9; --digits) {
               number /= 10;
            }
            while (digits < 9) {
               number *= 10;
               ++digits;
            }
            result.setNanoSecond(number);
         }
      } else if (p.currentChar() != 'Z' && p.currentChar() != '+'
            && p.currentChar() != '-') {
         throw new ParseFailure(StringDecoder.decode(""), 5);
      }
      int offsetHour = 0;
      int offsetMinute = 0;
      int sign = 0;
      if (!p.hasMore()) {
         return result;
      }
      // A Z leaves sign at 0, so the computed offset comes out as 0.
      if (p.currentChar() == 'Z') {
         p.advance();
      } else if (p.hasMore()) {
         if (p.currentChar() == '+') {
            sign = 1;
         } else if (p.currentChar() == '-') {
            sign = -1;
         } else {
            throw new ParseFailure(
                  XorCipher.xorString((Object) ""), 5);
         }
         p.advance();
         offsetHour = p.parseBoundedInt(StringDecoder.decode(""), 23);
         if (p.hasMore()) {
            if (p.currentChar() != ':') {
               throw new ParseFailure(
                     StringDecoder.decode(""), 5);
            }
            p.advance();
            offsetMinute = p.parseBoundedInt(XorCipher.xorString((Object) ""), 59);
         }
      }
      // Example: +05:30 gives 18000000 + 1800000 = 19800000 ms, multiplied by sign 1.
      offsetHour *= 3600 * 1000;
      offsetMinute *= 60 * 1000;
      number = (offsetHour + offsetMinute) * sign;
      result.setTimeZone(new SimpleTimeZone(number, ""));
      // Any text left after the zone is rejected with code 5.
      if (p.hasMore()) {
         throw new ParseFailure(XorCipher.xorString((Object) ""), 5);
      }
      return result;
   }

   public static XMPDateTime parseDateTime(String dateTime) throws ParseFailure {
      return parseDateTimeInto(dateTime, new XMPDateTimeImpl());
   }

   // Walks the string from the end, XOR-ing characters with two alternating keys.
   public static String unscramble(Object value) {
      final String str;
      final char[] out = new char[(str = (String) value).length()];
      int pos, next;
      // For length 3, index 2 takes the first key, index 1 the second, and index 0 the first again
      // before the break.
      for (pos = (next = (out.length - 1)); pos >= 0; pos = next) {
         char ch = str.charAt(next);
         next--;
         out[pos] = (char) (ch ^ (3 ^ 5));
         if (next < 0) {
            break;
         }
         final char ch2 = str.charAt(next);
         next--;
         out[pos - 1] = (char) (ch2 ^ ((2 ^ 5) << 4 ^ 2 << 1));
      }
      return new String(out);
   }
}
