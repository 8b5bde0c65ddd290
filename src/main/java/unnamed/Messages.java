/*
 * Looks up message patterns by key in a single resource bundle loaded at class initialisation and
 * fills them in with MessageFormat.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = new Fingerprint(new long[]{}).toString();

	/**
	 * Loaded once in static initialisation, so a missing bundle makes the first use of Messages
	 * fail; getString throws MissingResourceException for an unknown key.
	 */
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	public static String format(String key, Object[] values) {
		String pattern = getString(key);
		return MessageFormat.format(pattern, values);
	}

	public static String format(String key, Object value) {
		String pattern = getString(key);
		return MessageFormat.format(pattern, value);
	}

	public static String getString(String key) {
		return BUNDLE.getString(key);
	}

	/**
	 * Plain cast: null returns null, and a non-String throws ClassCastException.
	 */
	public static String decode(Object s) {
		return (String) s;
	}
}
