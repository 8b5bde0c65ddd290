/*
 * Compiles the regex once at construction; matches reports whether any part of the input matches,
 * because it uses find rather than a whole-input match, so a.c accepts "xxabcxx".
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexFilter implements TextFilter {
    public final String regex;
    public Pattern pattern;

    public boolean matches(CharSequence input) {
        Matcher matcher = pattern.matcher(input);
        return matcher.find();
    }

    public RegexFilter(String regex) {
        this.regex = regex;
        pattern = Pattern.compile(regex);
    }
}
