/*
 * Supplies fixed registry data: code 45, a three-entry short table returned as the shared static
 * array, and a constant label.
 */
package unnamed;

public final class FixedPaletteInfo extends TypeRegistry {

	public static final String label = "";

	public static final short[] colorValues = {
		255, 153, 204
	};

	@Override
	public short getCode() {
		return 45;
	}

	@Override
	public short[] getTable() {
		return colorValues;
	}

	@Override
	public String getName3() {
		return label;
	}

	public static final short defaultValue = 45;

}
