/*
 * A registry entry with code 44 and an empty name; getTable returns the three-entry PALETTE array
 * itself, not a copy.
 */
package unnamed;

public final class PaletteColors extends TypeRegistry {

    public static final String NAME = "";
    public static final short CODE = 44;

    @Override
    public String getName3() {
	return NAME;
    }

    @Override
    public short getCode() {
	return CODE;
    }

    @Override
    public short[] getTable() {
	return PALETTE;
    }

    public static final short[] PALETTE = {
	0x99, 0xCC, 0xFF
    };

}
