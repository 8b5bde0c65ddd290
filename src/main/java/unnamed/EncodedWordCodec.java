package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Writes and reads a text as one encoded word, <code>=?charset?X?encoded bytes?=</code>, where X names the
 * encoding that the subclass applies to the bytes of the text.
 */
public abstract class EncodedWordCodec {

	private static final String PREFIX = "=?";
	private static final String POSTFIX = "?=";
	private static final char SEP = '?';

	/** @return the letter that names the encoding of the bytes */
	public abstract String getCharsetName();

	public abstract byte[] encodeBytes(byte[] bytes);

	public abstract byte[] decodeBytes(byte[] bytes);

	/** @return the charset of the texts that {@link #encodeText(String)} encodes */
	public abstract String getValue();

	protected String encodeText(final String text) throws UnsupportedEncodingException {
		if (text == null) {
			return null;
		}
		final String charset = getValue();
		final byte[] encoded = encodeBytes(text.getBytes(charset));
		return PREFIX + charset + SEP + getCharsetName() + SEP + new String(encoded, "US-ASCII") + POSTFIX;
	}

	/**
	 * Reads an encoded word; its bytes are read in the charset that it names, or in the given one where it
	 * names none.
	 */
	protected String decodeText(final String text, final String charset) throws UnsupportedEncodingException {
		if (text == null) {
			return null;
		}
		if (!text.startsWith(PREFIX) || !text.endsWith(POSTFIX)) {
			throw new IllegalArgumentException(text);
		}
		final int end = text.length() - POSTFIX.length();
		final int sep1 = text.indexOf(SEP, PREFIX.length());
		final int sep2 = sep1 < 0 ? -1 : text.indexOf(SEP, sep1 + 1);
		if (sep2 < 0 || sep2 > end) {
			throw new IllegalArgumentException(text);
		}
		final String wordCharset = text.substring(PREFIX.length(), sep1);
		if (!getCharsetName().equalsIgnoreCase(text.substring(sep1 + 1, sep2))) {
			throw new IllegalArgumentException(text);
		}
		final byte[] decoded = decodeBytes(text.substring(sep2 + 1, end).getBytes("US-ASCII"));
		return new String(decoded, wordCharset.isEmpty() ? charset : wordCharset);
	}
}
