package unnamed;

public class Utf8Validator extends BaseValidator {

	private Utf8Validator() { super(null); }

	public Utf8Validator(ValidatorOptions opts) { this(); }

	/**
	  * Validate a UTF8 string.  Raise an exception if invalid, otherwise return
	  * the offset just past the string, possibly including the terminating NUL byte.  It
	  * is assumed that the whole buffer is available, reading beyond the end of
	  * input would raise an exception anyway.
	 */
	public int validateUtf8(byte[] b, int off, boolean include_nul)
		throws DecodingException
	{
		int ch;
		while (true) {
			// End of string?
			if (off == b.length) {
				return b.length;
			}
			// Past the end of buffer?
			if (off > b.length) throw new DecodingException(SpecialFunctions.decryptString(""));
			// unsigned byte value
			ch = b[off++] & 0xFF;
			// NUL byte, end of string
			if (ch == 0) return include_nul ? off : off-1;
			if (ch <= 0x7F) continue;
			if (ch <= 0xDF) {
				if (off >= b.length) throw new DecodingException(DecodeMessages.decode(""));
				ch = b[off++] & 0xFF;
				if (!(ch >= 0x80 && ch <= 0xBF))
					throw new DecodingException(SpecialFunctions.decryptString(""));
				continue;
			}
			if (ch <= 0xEF) {
				if (off >= b.length - 1) throw new DecodingException(DecodeMessages.decode(""));
				ch = b[off++] & 0xFF;
				if (!(ch >= 0x80 && ch <= 0xBF)) throw new DecodingException(SpecialFunctions.decryptString(""));
				ch = b[off++] & 0xFF;
				if (!(ch >= 0x80 && ch <= 0xBF)) throw new DecodingException(DecodeMessages.decode(""));
				continue;
			}
			if (ch > 0xF4) throw new DecodingException(SpecialFunctions.decryptString(""));
			if (off >= b.length-2) throw new DecodingException(SpecialFunctions.decryptString(""));
			ch = b[off++] & 0xFF;
			if (!(ch >= 0x80 && ch <= 0xBF)) throw new DecodingException(DecodeMessages.decode(""));
			ch = b[off++] & 0xFF;
			if (!(ch >= 0x80 && ch <= 0xBF)) throw new DecodingException(SpecialFunctions.decryptString(""));
			ch = b[off++] & 0xFF;
			if (!(ch >= 0x80 && ch <= 0xBF)) throw new DecodingException(DecodeMessages.decode(""));
		}
	}
}
