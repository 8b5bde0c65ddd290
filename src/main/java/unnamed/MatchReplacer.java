/*
 * Builds a replacement string from a regex Matcher, an initial string, FormatOptions and a
 * StringBuffer.
 */
package unnamed;

import java.util.regex.Matcher;

public interface MatchReplacer {

  String replace2(Matcher matcher, String initialString, FormatOptions cond, StringBuffer buffer);
}
