/*
 * Converts text to a StringValue after trimming leading and trailing whitespace, so "  abc "
 * yields abc.
 */
package unnamed;

public final class TrimmingStringConverter 
	extends StringConverter 
{
	public TrimmingStringConverter() {
		super();
	}

	public Value convert(final String source) {
		// Trim value
		final String value = source.trim();

		return new StringValue(value);
	}
}
