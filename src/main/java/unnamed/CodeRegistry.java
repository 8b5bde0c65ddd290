package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Names and types of the field numbers that {@link EntryListParser} reads; a number that is not
 * registered has type 0 (a plain value) and its number as its name.
 */
public final class CodeRegistry {

	private static final Map<Short, String> NAMES = new HashMap<Short, String>();
	private static final Map<Short, Byte> TYPES = new HashMap<Short, Byte>();

	private CodeRegistry() {
	}

	public static synchronized void register(short number, String name, byte type) {
		NAMES.put(Short.valueOf(number), name);
		TYPES.put(Short.valueOf(number), Byte.valueOf(type));
	}

	/** The type of the field number (its flag bits are ignored). */
	public static synchronized byte getFlag(short number) {
		Byte type = TYPES.get(Short.valueOf((short) (number & 0x3FFF)));
		return type == null ? 0 : type.byteValue();
	}

	/** The name of the field number (its flag bits are ignored). */
	public static synchronized String getText(short number) {
		short n = (short) (number & 0x3FFF);
		String name = NAMES.get(Short.valueOf(n));
		return name == null ? String.valueOf(n) : name;
	}
}
