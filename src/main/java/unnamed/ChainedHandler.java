package unnamed;

import com.allatori.IIiiIIIiiI;
import com.allatori.iIiiiIiiII;

/**
 * Superclass for chained handler implementations. Each event is passed on
 * to the next handler in the chain, if there is one. An implementation that
 * overrides a method passes the event on to the superclass version to keep
 * the chain going.
 */
public abstract class ChainedHandler
{
	public ChainedHandler next;
	public final int apiVersion;

	public ChainedHandler(int apiVersion)
	{
		this(apiVersion, null);
	}

	public ChainedHandler(int apiVersion, ChainedHandler next)
	{
		switch (apiVersion) {
		case 0x90000: case 0x80000: case 0x70000: case 0x60000: case 0x50000:
		case 0x40000: case 0x10A0000:
			break;
		default:
			throw new IllegalArgumentException(new StringBuilder()
				.insert(0, IIiiIIIiiI.IIiIIIIIIi(Checks.describe("")))
				.append(apiVersion).toString());
		}

		if (apiVersion == 0x10A0000)
			iIiiiIiiII.IIiIIIIIIi(this);
		this.apiVersion = apiVersion;
		this.next = next;
	}

	/** Returns the downstream handler. */
	public ChainedHandler getNext() {
		return next;
	}

	/** Passes the property on to the downstream handler and returns its result. */
	public ChainedHandler findNext(String property)
	{
		if (next != null) return next.findNext(property);
		return null;
	}

	/**
	 * Called when the handler is being flushed.
	 */
	public void flush()
	{
		if (next != null) next.flush();
	}

	/**
	 * Called when the handler receives a property that has an object value.
	 *
	 * @param key the property key
	 * @param pointer the property value.
	 */
	public void handleObject(String key, Object pointer)
	{
		if (next != null) next.handleObject(key, pointer);
	}

	/**
	 * Called when the handler receives a property that has a string value.
	 *
	 * @param key the property key
	 * @param value the property value.
	 */
	public ChainedHandler handleString(String key, String value)
	{
		if (next != null) return next.handleString(key, value);
		return null;
	}

	/**
	 * Called when the handler receives a property with a pair of strings.
	 *
	 * @param key the property key
	 * @param value1 the first property value.
	 * @param value2 the second property value.
	 */
	public void handleStrings(String key, String value1, String value2)
	{
		if (next != null) next.handleStrings(key, value1, value2);
	}

	/**
	 * Decodes a string by XOR, walking from the last character to the first
	 * and alternating between two keys.
	 */
	public static String decode(Object o)
	{
		String s = (String) o;
		int unusedKey = 4 << 4 ^ 5 << 1;
		char[] out = new char[s.length()];
		int secondKey = 4 << 3;
		int i = s.length() - 1;
		int firstKey = 4 << 3 ^ 2;
		while (i >= 0)
		{
			out[i] = (char) (s.charAt(i) ^ firstKey);
			i--;
			if (i < 0) break;
			out[i] = (char) (s.charAt(i) ^ secondKey);
			i--;
		}
		return new String(out);
	}

	/**
	 * Decodes a string by XOR like {@link #decode(Object)}, with other keys.
	 */
	public static String decodeString(String param)
	{
		String s = param;
		int unusedKey = 2 << 3 ^ 2;
		char[] out = new char[s.length()];
		int secondKey = 4;
		int i = s.length() - 1;
		int firstKey = (3 ^ 5) << 3 ^ 2;
		while (i >= 0)
		{
			out[i] = (char) (s.charAt(i) ^ firstKey);
			i--;
			if (i < 0) break;
			out[i] = (char) (s.charAt(i) ^ secondKey);
			i--;
		}
		return new String(out);
	}

	public static String decodeObject(Object s) {
		return (String) s;
	}
}
