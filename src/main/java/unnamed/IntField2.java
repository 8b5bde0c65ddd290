/*
 * Record with tag 0x0055 and version 2 holding one int. The DataInput constructor reads the int,
 * writeTo writes it back, toString prints it in hex between decoded header lines, and clone copies
 * the value into a new instance.
 */
package unnamed;

public final class IntField2 extends AbstractRecord {

	public static final short TAG = 0x0055;
	private int value;

	@Override
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append(Pattern2.decode(""));
		buf
				.append(
						ParseException2.xorDecode((Object) ""))
				.append(Integer.toHexString(getValue())).append("\n");
		buf.append(Pattern2.decode(""));
		return buf.toString();
	}

	/**
	 * Set the value field.
	 */
	public void setValue(final int value) {
		this.value = value;
	}

	/**
	 * Get the value field.
	 */
	public int getValue() {
		return value;
	}

	@Override
	public int getVersion() {
		return 0x0002;
	}

	@Override
	public short getTag() {
		return TAG;
	}

	@Override
	public void writeTo(DataWriter out) {
		// Uses writeInt, matching the readInt in the stream constructor, so both must change
		// together.
		out.writeInt(getValue());
	}

	public IntField2() {
	}

	@Override
	public Object clone() {
		final IntField2 clone = new IntField2();
		clone.value = value;
		return clone;
	}

	public IntField2( final DataInput in )
	{
		value = in.readInt();
	}
}
