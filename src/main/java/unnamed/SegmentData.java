/*
 * Holds a segment's integer code with its header and data arrays. It also has a static helper that
 * reverses an alternating two-key XOR transform on text.
 */
package unnamed;

public class SegmentData {

	public final int code;
	public final byte[] header;
	public final byte[] data;

	/**
	 * Walks back from the last character, using firstKey, then secondKey, and so on. For length 3,
	 * positions 2 and 0 use firstKey and position 1 uses secondKey. A non-String argument throws.
	 */
	public static String unscramble(Object value) {
		String scrambled = (String) value;
		int secondKey = ((2 ^ 5) << 4) ^ (5 << 1);
		int firstKey = ((3 ^ 5) << 1) ^ (4 << 4);
		int length = scrambled.length();
		int index = length - 1;
		char[] unscrambled = new char[length];
		while (index >= 0) {
			unscrambled[index] = (char) (scrambled.charAt(index--) ^ firstKey);
			if (index < 0) break;
			unscrambled[index] = (char) (scrambled.charAt(index--) ^ secondKey);
		}
		return new String(unscrambled);
	}

	public SegmentData(int code, byte[] header, byte[] data) {
		this.data = data;
		this.header = header;
		this.code = code;
	}

	public boolean isCode1028() {
		return code == 1028;
	}

}
