package unnamed;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * Formats a variable using two different formats.
 */
public abstract class AbstractFormatter
{
   
	public static final Locale US_LOCALE = Locale.US;

	public static final Logger LOGGER = Logger.getLogger(AbstractFormatter.class.getName());

	public final String name;

	public static String quote(String string) {
		return '"' + string + '"';
	}

	public AbstractFormatter(String name) {
		this.name = name;
	}
	
	
	
	/**
	 * Appends the primary value to the string buffer.
	 * 
	 * @param s the string buffer
	 * @param v the value to be converted
	 */
	public abstract void appendPrimary(StringBuffer s, Object v);

	/**
	 * Formats an object to produce the primary value.
	 * 
	 * @param obj the object to be formatted.
	 * @return the formatted string
	 */
	public String formatPrimary(Object obj) {
		StringBuffer sb = new StringBuffer();
		appendPrimary(sb, obj);
		return sb.toString();
	}

	/**
	 * Appends the secondary value to the string buffer.
	 * 
	 * @param s the string buffer
	 * @param v the value to be converted
	 */
	public abstract void appendSecondary(StringBuffer s, Object v);

	/**
	 * Formats an object to produce the secondary value.
	 * 
	 * @param obj the object to be formatted.
	 * @return the formatted string
	 */
	public String formatSecondary(Object obj) {
		StringBuffer sb = new StringBuffer();
		appendSecondary(sb, obj);
		return sb.toString();
	}

	
}
