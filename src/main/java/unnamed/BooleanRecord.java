/*
 * Holds a boolean as a record of type 0x000E whose body is a single two-byte short, read from and
 * written back to a data stream.
 */
package unnamed;

public final class BooleanRecord extends AbstractRecord {
	public static final short TYPE_CODE = 0x000E;

	public short value;

	public void setValue(final boolean val) {
		if(val) {
			this.value = 1;
		} else {
			this.value = 0;
		}
	}

	/**
	 * Only the stored value 1 reads as true; any other short read from a stream, such as 2, gives
	 * false but is written back unchanged.
	 */
	public boolean getValue() {
		return this.value == 1;
	}

	@Override
	public short getRecordType() {
		return TYPE_CODE;
	}

	@Override
	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(com.drew.lang.con.j(""));
		stringBuffer.append(com.drew.metadata.nUl.j("")).append(this.getValue()).append("\n");
		stringBuffer.append(com.drew.lang.con.j(""));
		return stringBuffer.toString();
	}

	public BooleanRecord(DataInput inputStream) {
		this.value = inputStream.readShort();
	}

	public BooleanRecord() {
	}

	@Override
	public int getDataSize() {
		// Two bytes, matching the one short that serialize writes and the stream constructor
		// reads.
		return 2;
	}

	@Override
	public void serialize(DataWriter out) {
		out.writeShort(this.value);
	}
}
