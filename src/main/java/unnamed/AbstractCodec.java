package unnamed;

/**
 * The Class AbstractCodec.
 */
public abstract class AbstractCodec {

	/**
	 * Read at.
	 *
	 * @param i the i
	 * @return the int
	 * @throws WrappedException the wrapped exception
	 */
	public abstract int readAt(final int i) throws WrappedException;

	/**
	 * Lookup.
	 *
	 * @param i the i
	 * @return the int
	 */
	public abstract int lookup(final int i);

	/**
	 * Size.
	 *
	 * @return the int
	 */
	public abstract int size();

	/**
	 * Reset.
	 */
	public void reset() {
	}

	/**
	 * Decode a string using fixed logic.
	 */
	public static String decodeString(final Object str) {
		String temp = (String) str;
		int len = (temp).length();
		char[] tempChar = new char[len];
		int keyc = (0x02 ^ 0x05) << 4 ^ (0x04 << 1);
		int keyr = 0x04 << 4 ^ (0x03 << 2 ^ 0x01);
		int odd = len - 1;
		while (odd >= 0) {
			tempChar[odd] = (char) (temp.charAt(odd--) ^ keyr);
			if (odd < 0) {
				break;
			}
			tempChar[odd] = (char) (temp.charAt(odd--) ^ keyc);
		}
		return new String(tempChar);
	}

	public static String decode(Object s) {
		return (String) s;
	}

	public static String decodeText(Object s) {
		return (String) s;
	}

	public static String get(Object s) {
		return (String) s;
	}
}
