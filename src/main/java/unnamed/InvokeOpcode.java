/*
 * Singleton opcode value that reports its fixed byte, declares one argument and formats it with a
 * leading hyphen.
 */
package unnamed;

public final class InvokeOpcode extends SingleByteValue {

	public static final byte OPCODE = 0x13;

	private static final String SEPARATOR = "-";

	/** Singleton */
	public static final SingleByteValue INSTANCE = new InvokeOpcode();

	@Override
	public byte value() {
		return OPCODE;
	}

	private InvokeOpcode() {
	}

	@Override
	public int argumentCount() {
		return 1;
	}

	/**
	 * Prefixes the single argument with the separator.
	 */
	@Override
	public String format(String[] args) {
		// Expects at least one element in args. Any extra elements are ignored.
		final StringBuffer buffer = new StringBuffer();
		buffer.append(SEPARATOR);
		buffer.append(args[0]);
		return buffer.toString();
	}
}
