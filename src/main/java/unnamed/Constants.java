/*
 * Supplies fixed TypeRegistry values: code 12, a three-entry table of 0, 0 and 255, and an empty
 * name.
 */
package unnamed;

public final class Constants extends TypeRegistry {
	public static final String EMPTY = "";
	public static final short[] BLUE_RGB = { (short) 0, (short) 0, (short) 255 };
	public static final short CODE_39 = (short) 39;
	public static final short CODE_12 = (short) 12;

	@Override
	public short getCode() {
		return CODE_12;
	}

	@Override
	public short[] getTable() {
		return BLUE_RGB;
	}

	@Override
	public String getName3() {
		return EMPTY;
	}

}
