/*
 * Coded-enum values with four shared constants; fromName returns the matching constant or
 * otherwise a new instance for the given name.
 */
package unnamed;

public class TextPairType extends CodedEnum {

	public static final TextPairType SHADE = new TextPairType(ConstantLookupA.decode(""), ZipUtils.decodeString(""));
	public static final TextPairType FLUORESCENT = new TextPairType(ConstantLookupA.decode(""), ZipUtils.decodeString(""));
	public static final TextPairType TUNGSTEN = new TextPairType(ConstantLookupA.decode(""), ZipUtils.decodeString(""));
	public static final TextPairType FLASH = new TextPairType(ConstantLookupA.decode(""), ZipUtils.decodeString(""));

	public static TextPairType fromName(String name) {
		if(matches(name, ZipUtils.decodeString(""))) {
			return SHADE;
		} else if(matches(name, ConstantLookupA.decode(""))) {
			return FLUORESCENT;
		} else if(matches(name, ZipUtils.decodeString(""))) {
			return TUNGSTEN;
		} else if(matches(name, ConstantLookupA.decode(""))) {
			return FLASH;
		}

		// An unmatched name is not rejected; each such call builds a fresh instance, so reference
		// equality holds only for the four constants.
		return new TextPairType(name, ZipUtils.decodeString(""));
	}

	private TextPairType(String name, String editedName) {
		super(name, editedName);
	}

	private TextPairType(String[] names, String editedName) {
		super(names, editedName);
	}

}
