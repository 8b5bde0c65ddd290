/*
 * Scans a byte array for a zero terminator.
 */
package unnamed;

public class NullTerminatedReader extends BaseValidator {
	/**
	 * Returns the first zero at or after offset, or one past it when includeTerminator is true, or
	 * data.length if there is no zero. For {65,0,66} from offset 0, it returns 1, or 2 with the
	 * terminator.
	 */
	public int findTerminator(byte[] data, int offset, boolean includeTerminator) throws DecodingException {
		for (int i = offset; i < data.length; i++) {
			if (data[i] == 0) {
				return includeTerminator ? i + 1 : i;
			}
		}

		return data.length;
	}
	
	private NullTerminatedReader() {
		super(null);
	}
	
	/**
	 * The options argument is ignored, and super always receives null.
	 */
	public NullTerminatedReader(ValidatorOptions options) {
		this();
	}
}
