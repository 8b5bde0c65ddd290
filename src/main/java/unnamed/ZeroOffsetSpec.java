/*
 * Provides a single shared type registry entry with code 64, the ZeroSampling.ZERO_VALUES table
 * and the name "0:0:0".
 */
package unnamed;

public final class ZeroOffsetSpec extends TypeRegistry {

	/**
	 * Created once when the class loads and returned by getInstance.
	 */
	private static TypeRegistry INSTANCE = new ZeroOffsetSpec();
	public static final short TYPE_SIZE = 64;

	@Override
	public short[] getTable() {
		return ZeroSampling.ZERO_VALUES;
	}

	public static TypeRegistry getInstance() {
		return ZeroOffsetSpec.INSTANCE;
	}

	@Override
	public short getCode() {
		return ZeroOffsetSpec.TYPE_SIZE;
	}

	@Override
	public String getName3() {
		return "0:0:0";
	}
}
