package unnamed;

/** Renders bytes as text. */
public final class ByteStrings {
	private ByteStrings() {
	}

	/** The bytes as two lower-case hexadecimal digits each. */
	public static String encode(final byte[] bytes) {
		return HexCodec.encodeHexString(bytes);
	}
}
