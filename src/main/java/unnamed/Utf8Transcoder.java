package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Repairs buffers declared as UTF-8: valid multi-byte sequences are kept and every
 * other non-ASCII byte is re-encoded to UTF-8 from a single-byte charset.
 */
public class Utf8Transcoder {

	private static final int NONE = 0;
	private static final int STATE_MULTIBYTE = 11;

	/**
	 * Transcodes a buffer declared as UTF-8; other buffers are returned unchanged.
	 *
	 * @param cpi2in
	 *            raw data
	 * @return the transcoded copy of <tt>cpi2in</tt>, or <tt>cpi2in</tt> itself.
	 */
	public static TextBuffer decodeUtf8(TextBuffer cpi2in)  {
		if (!"UTF-8".equals(cpi2in.getEncoding())) {
			return cpi2in;
		}

		byte[] biA = new byte[8];
		int iRead = 0;
		int iSubState = 0;
		TextBuffer result = new TextBuffer(cpi2in.length() * 4 / 3);
		int iState = NONE;
		for (int i = 0; i < cpi2in.length(); i++) {
			int iVal = cpi2in.byteAt(i);
			switch (iState) {
			case STATE_MULTIBYTE:
				if ((iSubState <= 0) || ((iVal & 0xC0) != 0x80)) {
					// broken sequence: convert the lead byte alone and reread the bytes after it
					byte[] otherEnc = toBytesOrFallback(biA[0]);
					result.append(otherEnc);
					i -= iRead;
					iRead = 0;
					iState = NONE;
				} else {
					biA[iRead++] = (byte) iVal;
					iSubState--;
					if (iSubState == 0) {
						result.append(biA, 0, iRead);
						iRead = 0;
						iState = NONE;
					}
				}
				break;
			default:
				if (iVal < 0x7F) {
					// likely ASCII
					result.append((byte) iVal);
					continue;
				}

				if (iVal >= 0xC0) {
					// multi byte encoding: count the continuation bytes from the leading one bits
					int v = iVal;
					iSubState = -1;

					while (iSubState < 8 && (v & 0x80) == 0x80) {
						iSubState++;
						v <<= 1;
					}
					biA[iRead++] = (byte) iVal;
					iState = STATE_MULTIBYTE;
				} else {
					byte[] otherEnc = toBytesOrFallback((byte) iVal);
					result.append(otherEnc);
				}
				break;
			}
		}
		if (iState == STATE_MULTIBYTE) {
			for (int i = 0; i < iRead; i++) {
				byte tempByte = biA[i];
				byte[] otherEnc = toBytesOrFallback(tempByte);
				result.append(otherEnc);
			}
		}
		return result;
	}

	private Utf8Transcoder() {
		// enforces noninstantiability
	}

	private static byte[] toBytesOrFallback(byte b) {
		// bytes of 0x80 and above are decoded with a single-byte charset and
		// re-encoded as UTF-8; lower bytes are kept as they are

		int ub = b & 0xFF;
		try {
			if (ub >= 0x80) {
				// these byte values become a space
				if (ub != 0x81 && ub != 0x8D && ub != 0x8F && ub != 0x90 && ub != 0x9D) {
					return new String(new byte[] { b }, Pair.decode("")).getBytes("UTF-8");
				}
				return new byte[] { (byte) 0x20 };
			}
		} catch (UnsupportedEncodingException e) {
		}
		return new byte[] { b };
	}

	public static String reverseXorString(Object ob) {
		String str = (String)ob;
		int length = str.length();
		char[] reverse = new char[length];

		int i = length - 1;
		int key = (3 << 3) ^ (2 ^ 5);
		int newKey = (3 << 3) ^ 5;
		// characters are processed from the end, alternating between the two keys
		while (i >= 0) {
			reverse[i] = (char)(str.charAt(i) ^ key);
			i--;
			if (i < 0) {
				break;
			}
			reverse[i] = (char)(str.charAt(i) ^ newKey);
			i--;
		}

		return new String(reverse);
	}

	public static String decode(Object s) {
		return (String) s;
	}
}
