/*
 * A matcher that hands matching and mismatch text to a delegate, but describes itself with its own
 * pattern. In that pattern, each PLACEHOLDER_PATTERN match is replaced by one of the stored
 * arguments.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatMatchers<T> extends AbstractOutput<T> {

	private final Object[] args;
	private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile(com.drew.metadata.aUx.j(""));
	private final Matcher3<T> delegate;
	private final String pattern;

	public boolean matches(Object value) {
		return delegate.matches(value);
	}

	public FormatMatchers(String pattern, Matcher3<T> delegate, Object[] args) {
		this.pattern = pattern;
		this.delegate = delegate;
		// The array is cloned, so later changes to the caller's array do not alter the
		// description.
		this.args = args.clone();
	}

	@Override
	public void writeTo(Object value, MessageBuilder text) {
		delegate.writeTo(value, text);
	}

	public void describeTo(MessageBuilder builder) {
		final Matcher matcher = PLACEHOLDER_PATTERN.matcher(pattern);
		int i = 0;
		while (matcher.find()) {
			builder.withText(pattern.substring(i, matcher.start()));
			// Capture group 1 must be a decimal index into args. Text that is not a number, or an
			// index out of range, throws.
			builder.withObject(args[Integer.parseInt(matcher.group(1))]);
			i = matcher.end();
		}
		// Appends the text after the last placeholder once, or the whole pattern when nothing
		// matched.
		if (i < pattern.length()) {
			builder.withText(pattern.substring(i));
		}
	}

	@MethodMarker
	public static <T> Matcher3<T> create(String pattern, Matcher3<T> delegate, Object... args) {
		return new FormatMatchers<T>(pattern, delegate, args);
	}

}
