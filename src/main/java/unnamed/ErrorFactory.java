package unnamed;

import java.text.MessageFormat;

/** Builds the messages of the expression errors from a pattern and its arguments. */
public final class ErrorFactory {
	private ErrorFactory() {
	}

	public static String create(final String pattern, final Object... args) {
		return format(pattern, args);
	}

	public static String format(final String pattern, final Object... args) {
		if ((args == null) || (args.length == 0))
			return pattern;
		return MessageFormat.format(pattern, args);
	}
}
