/*
 * Registry type whose answers are fixed constants: code 9 and one shared three-element short array
 * returned to every caller.
 */
package unnamed;

public final class FixedValues extends TypeRegistry {

    public static final String NAME = "";

    public static final short CODE = 9;

    public static final short[] TABLE = { (short) 255, (short) 255, (short) 255 };

    @Override
	public String getName3() { return NAME; }

    @Override
	public short getCode() { return CODE; }

    @Override
	public short[] getTable() { return TABLE; }
}
