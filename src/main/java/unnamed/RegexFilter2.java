package unnamed;

import java.util.Set;
import java.util.regex.Pattern;

/** This class holds a compiled regular expression pattern used to test values. */
public final class RegexFilter2 {

  public static boolean isNegated(RegexFilter2 obj) { return obj.negated; }

  public RegexFilter2(Pattern pattern, Set names, boolean negated, Object x) {
    this(pattern, names, negated);
  }

	public static Set getNames(RegexFilter2 obj) { return obj.names; }

	/** Return true if the pattern is found in the value. */
	public boolean matches(final String value) { return pattern.matcher(value).find(); }

	/** Create a new filter. */
	private RegexFilter2(final Pattern p, final Set<String> names, final boolean negate) {
		this.pattern=p;
		this.names=names;
		negated=negate;
	}
	private final Set<String> names;
	/** True to negate the match. */
	private final boolean negated;
	/** The compiled regex pattern. */
	private final Pattern pattern;
}
