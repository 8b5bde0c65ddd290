package unnamed;

/** Renders bytes as text. */
public final class ByteStrings {
	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	private ByteStrings() {
	}

	/** The bytes as two lower-case hexadecimal digits each. */
	public static String encode(final byte[] bytes) {
		final char[] out = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xF];
			out[2 * i + 1] = DIGITS[bytes[i] & 0xF];
		}
		return new String(out);
	}
}
