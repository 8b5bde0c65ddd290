package unnamed;

/**
 * Reads a UTF-16 byte order mark, sets the byte order accordingly and then
 * delegates to the superclass.
 */
public class Utf16Decoder extends Utf16Validator {

	public Utf16Decoder() {
		super(0);
	}

	public int findSegmentEnd(byte[] in, int start, boolean extFmt) throws DecodingException {
		if (start >= in.length - 1) {
			throw new DecodingException(CompositeImageMaker.decryptString((Object) ""));
		}
		int b0 = in[start++] & 0xFF;
		int b1 = in[start++] & 0xFF;
		if (b0 == 255 && b1 == 254) {
			byteOrder = 1;
		} else if (b0 == 254 && b1 == 255) {
			byteOrder = 0;
		} else {
			throw new DecodingException(PaletteQuantizer.unscramble(""));
		}
		return super.findSegmentEnd(in, start, extFmt);
	}

}
