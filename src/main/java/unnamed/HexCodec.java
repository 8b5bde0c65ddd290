package unnamed;

import java.io.UnsupportedEncodingException;

public class HexCodec implements BinaryEncoder, BinaryDecoder {
	public static final String EMPTY = "";
	/**
	 * Used to build output as Hex
	 */
	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
			'e', 'f' };

	private static final char[] EMPTY_CHARS = new char[] {};

	public static char[] encodeHex(final byte[] data, final boolean toLowerCase) {
		return encodeWithDigits(data, toLowerCase ? HEX_DIGITS : HexFormat.DIGITS);
	}

	public static String encodeHexString(final byte[] data) {
		return new String(encodeHexChars(data));
	}

	private final String charset;

	public HexCodec() {
		this.charset = "";
	}

	public HexCodec(final String charset) {
		this.charset = charset;
	}

	public byte[] decode(final byte[] array) throws DecodeException {
		try {
			return decodeHex(new String(array, getCharset()).toCharArray());
		} catch (UnsupportedEncodingException e) {
			throw new DecodeException(e.getMessage(), e);
		}
	}

	public Object decode(final Object object) throws DecodeException {
		try {
			char[] charArray;
			if (object instanceof String) {
				charArray = ((String) object).toCharArray();
			} else {
				charArray = (char[]) object;
			}
			return decodeHex(charArray);
		} catch (ClassCastException e) {
			throw new DecodeException(e.getMessage(), e);
		}
	}

	public static int toDigit(final char ch, final int index) throws DecodeException {
		final int digit = Character.digit(ch, 16);
		if (digit == -1) {
			throw new DecodeException(DoubleTriple.xorDecode("") + ch + Rectangle2.decodeString("") + index);
		}
		return digit;
	}

	public byte[] encode(final byte[] bytes) {
		return ByteStringConverter.toBytes(encodeHexString(bytes), getCharset());
	}

	public Object encodeObject(final Object object) throws DecoderException {
		try {
			byte[] byteArray;
			if (object instanceof String) {
				byteArray = ((String) object).getBytes(getCharset());
			} else {
				byteArray = (byte[]) object;
			}
			return encodeHexChars(byteArray);
		} catch (ClassCastException e) {
			throw new DecoderException(e.getMessage(), e);
		} catch (UnsupportedEncodingException e) {
			throw new DecoderException(e.getMessage(), e);
		}
	}

	public String getCharset() {
		return this.charset;
	}

	/**
	 * Converts an array of characters representing hexadecimal values into an array of bytes of those same
	 * values. The returned array will be half the length of the passed array, as it takes two characters
	 * to represent any given byte. An exception is thrown if the passed char array has an odd number of
	 * elements.
	 * 
	 * @param data
	 *            An array of characters containing hexadecimal digits
	 * @return A byte array containing binary data decoded from the supplied char array.
	 * @throws DecodeException
	 *             Thrown if an odd number or illegal of characters is supplied
	 */
	public static byte[] decodeHex(final char[] data) throws DecodeException {

		final int len = data.length;

		if ((len & 0x01) != 0) {
			throw new DecodeException(Rectangle2.decodeString(""));
		}

		final byte[] out = new byte[len >> 1];

		// two characters form the hex value.
		for (int i = 0, j = 0; j < len; i++) {
			int f = toDigit(data[j], j) << 4;
			j++;
			f = f | toDigit(data[j], j);
			j++;
			out[i] = (byte) (f & 0xFF);
		}

		return out;
	}

	@Override
	public String toString() {
		return super.toString() + DoubleTriple.xorDecode("") + this.charset + Rectangle2.decodeString("");
	}

	/**
	 * Converts an array of bytes into an array of characters representing the hexadecimal values of each
	 * byte in order. The returned array will be double the length of the passed array, as it takes two
	 * characters to represent any given byte.
	 * 
	 * @param data
	 *            a byte[] to convert to Hex characters
	 * @return A char[] containing hexadecimal characters
	 */
	public static char[] encodeHexChars(final byte[] data) {
		return encodeHex(data, true);
	}

	/**
	 * Converts an array of bytes into an array of characters representing the hexadecimal values of each
	 * byte in order. The returned array will be double the length of the passed array, as it takes two
	 * characters to represent any given byte.
	 * 
	 * @param data
	 *            a byte[] to convert to Hex characters
	 * @param toDigits
	 *            the output alphabet
	 * @return A char[] containing hexadecimal characters
	 */
	public static char[] encodeWithDigits(final byte[] data, final char[] toDigits) {
		final int len = data.length;
		final char[] out = new char[len << 1];
		// two characters form the hex value.
		for (int i = 0, j = 0; i < len; i++) {
			out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
			out[j++] = toDigits[0x0F & data[i]];
		}
		return out;
	}
}
