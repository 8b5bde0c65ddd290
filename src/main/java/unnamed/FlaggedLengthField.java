/*
 * Wraps a 16-bit field whose low 14 bits hold a length and whose top two bits are flags. Encoding
 * of the body is left to subclasses.
 */
package unnamed;

public abstract class FlaggedLengthField {
	private short flags;

	public boolean isFlagged() {
		return (flags & (short) 0x4000) != 0;
	}

	public boolean isExtended() {
		return (flags & ~0x7FFF) != 0;
	}

	public short getLength() {
		return (short) (flags & 0x3FFF);
	}

	public FlaggedLengthField(short c) {
		flags = c;
	}

	public FlaggedLengthField(short length, boolean isFlaggedType, boolean isExtend) {
		// The length must fit in 14 bits, or it spills into the flag bits.
		flags = (short) (length + (isFlaggedType ? 32768 : 0) + (isExtend ? 16384 : 0));
	}

	public String getTypeName() {
		return CodeRegistry.getText(flags);
	}

	public short getRawFlags() {
		return flags;
	}

	public int getSize() {
		int len = 6;
		return len;
	}

	public abstract int readBody(byte[] b, int o);
	public abstract int writeBody(byte[] b, int o);
}
