/*
 * Fixed set of coded marker values, with shared constants for codes 1 to 5, 7 and 8, each paired
 * with a display string; of maps an integer code to one of them.
 */
package unnamed;

/**
 * Coded marker type values.
 */
public class MarkerType extends CodedEnum {
	public static final MarkerType TYPE_ONE = new MarkerType(1, FastByteArrayOutputStream.j(""));
	public static final MarkerType TYPE_TWO = new MarkerType(2, ConversionException.j(""));
	public static final MarkerType TYPE_THREE = new MarkerType(3, FastByteArrayOutputStream.j(""));
	public static final MarkerType TYPE_FOUR = new MarkerType(4, ConversionException.j(""));
	public static final MarkerType TYPE_FIVE = new MarkerType(5, FastByteArrayOutputStream.j(""));
	public static final MarkerType TYPE_SEVEN = new MarkerType(7, ConversionException.j(""));
	public static final MarkerType TYPE_EIGHT = new MarkerType(8, FastByteArrayOutputStream.j(""));

	public static MarkerType of(int code) {
		if (code == 1) return TYPE_ONE;
		if (code == 2) return TYPE_TWO;
		if (code == 3) return TYPE_THREE;
		if (code == 4) return TYPE_FOUR;
		if (code == 5) return TYPE_FIVE;
		if (code == 7) return TYPE_SEVEN;
		if (code == 8) return TYPE_EIGHT;

		// A code without a constant, such as 6 or 0, gets a new instance on every call, so these
		// cannot be compared by identity.
		return new MarkerType(code, ConversionException.j(""));
	}

	private MarkerType(int intValue, String toString) {
		super(intValue, toString);
	}
}
