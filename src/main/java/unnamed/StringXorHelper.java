package unnamed;

import java.io.IOException;

public class StringXorHelper {

	public void readFrom(ExtendedImageInputStream eiis) throws IOException {
	}

	public int getZero2() {
		return 0;
	}

	/**
	 * Decodes a string by XOR-ing its characters, from the last one
	 * backwards, alternately with two fixed keys.
	 * 
	 * @param encoded
	 * @return the decoded string
	 */
	public static String decode(Object encoded) {
		String text = (String) encoded;
		char[] chars = new char[text.length()];
		int index = chars.length - 1;
		int oddKey = 3;
		int evenKey = 3 << 3;
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index--) ^ evenKey);
			if (index < 0)
				break;
			chars[index] = (char) (text.charAt(index--) ^ oddKey);
		}
		return new String(chars);
	}

	public int getZero() {
		return 0;
	}

	public static String getString(Object s) {
		return (String) s;
	}
}
