/*
 * Fixed descriptor constants: code 0xf and the table {0, 255, 0xff}, which getTable returns as the
 * shared array itself rather than a copy.
 */
package unnamed;

public final class ParamSpec extends TypeRegistry {
	public static final String label = "";
	public static final short tagCode = 0xf;
	public static final short lengthLimit = 35;
	public static final short[] defaultRange = {
		0, 255, 0xff
	};

	public short[] getTable() {
		return defaultRange;
	}

	public String getName3() {
		return label;
	}

	public short getCode() {
		return tagCode;
	}
}
