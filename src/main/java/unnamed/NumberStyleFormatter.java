package unnamed;

/**
 * A formatter that writes whole numbers and fractional numbers with
 * different number formatters; other values use the placeholder formatter.
 *
 */
public final class NumberStyleFormatter extends AbstractFormatter {

	public NumberStyleFormatter(String invalidText) {
		super(invalidText);
	}

	@Override
	public void appendPrimary(StringBuffer out, Object value) {
		if (value == null) {
			return;
		}
		if (value instanceof Number) {
			final Number numberValue = ((Number) value);
			if (numberValue.doubleValue() % 1 == 0) {
				NumberFormatter.integerFormat().appendPrimary(out, value);	
			} else {
				NumberFormatter.decimalFormat().appendPrimary(out, value);
			}
		} else {
			PlaceholderFormatter.DEFAULT.appendPrimary(out, value);
		}
	}

	@Override
	public void appendSecondary(StringBuffer out, Object value) {
		appendPrimary(out, value);		
	}

}
