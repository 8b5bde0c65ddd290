package unnamed;

public class TextSpan extends CodedEnum {
	/**
	 * Empty Enum
	 */
	public static final TextSpan EMPTY = new TextSpan(0, "");

	/**
	 * Creates an instance with the given code and title.
	 */
	private TextSpan(final int pCode, final String pTitle) {
		super(pCode, pTitle);
	}

	private TextSpan(final int[] pCodes, final String pTitle) {
		super(pCodes, pTitle);
	}

	/**
	 * Create a type from a specified code.
	 * 
	 * @param pCode
	 *            the code of the type.
	 * 
	 * @return the type for the code.
	 */
	public static TextSpan create(final int pCode) {
		if (codeMatches(pCode, 0)) {
			return EMPTY;
		}
		return new TextSpan(pCode, ColumnWidthUtil.unscrambleString(""));
	}
}
