/*
 * Holds a text record of type 0x001C: four numeric fields, a string and an optional trailing byte.
 * The reading constructor and serialize use the same field order, and getDataSize must match what
 * serialize writes. The text is written one byte per character unless StringCodec reports that it
 * needs Unicode.
 */
package unnamed;

public final class StringRecord2 extends AbstractRecord {
	public static final short MODE_NONE = 0;

	public static final short MODE_SHORT = 2;

	private static final Byte DEFAULT_TRAILER;

	public static final StringRecord2[] EMPTY;

	public static final short TYPE_CODE = 0x001C;

	private int count;

	private short flags;

	private int offset;

	private int length;

	private boolean unicode;

	private String text;

	private Byte trailer;

	public boolean isUnicode() {
		return this.unicode;
	}

	@Override
	public int getDataSize() {
		// Eleven fixed bytes (five shorts plus the unicode flag byte), then 2 bytes per character
		// when unicode or 1 otherwise, plus one for a trailer. For example, "abc" without Unicode
		// and with the default trailer gives 11 + 3 + 1 = 15.
		return 11 + this.text.length() * (this.unicode ? 2 : 1) + (this.trailer == null ? 0 : 1);
	}

	public int getCount() {
		return this.count;
	}

	public void setText(final String text) {
		this.text = text;
		// Setting text recomputes the unicode flag, which decides both the per-character width in
		// getDataSize and the encoding used in serialize.
		this.unicode = StringCodec.requiresUnicode(text);
	}

	public void setFlags(final short flags) {
		this.flags = flags;
	}

	public void setLength(final int len) {
		this.length = len;
	}

	public void setOffset(final int val) {
		this.offset = val;
	}

	public short getFlags() {
		return this.flags;
	}

	@Override
	public void serialize(DataWriter out) {
		out.writeShort(this.offset);
		out.writeShort(this.count);
		out.writeShort(this.flags);
		out.writeShort(this.length);
		// The character count is written here, and the reading constructor hands this same value
		// to the codec as byteLen.
		out.writeShort(this.text.length());
		out.writeByte(this.unicode ? 1 : 0);
		if (this.unicode) {
			StringCodec.writeUnicode(this.text, out);
		} else {
			StringCodec.writeCompressed(this.text, out);
		}

		if (this.trailer != null) {
			out.writeByte(this.trailer.intValue());
		}
	}

	@Override
	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(IdSizeComparator.xorDecode(""));
		stringBuffer.append(Region2.decodeText("")).append(this.offset).append("\n");
		stringBuffer.append(IdSizeComparator.xorDecode("")).append(this.count).append("\n");
		stringBuffer.append(Region2.decodeText("")).append(this.flags).append("\n");
		stringBuffer.append(IdSizeComparator.xorDecode("")).append(this.length).append("\n");
		stringBuffer.append(Region2.decodeText("")).append(this.text).append("\n");
		stringBuffer.append(IdSizeComparator.xorDecode(""));
		return stringBuffer.toString();
	}

	@Override
	public Object clone() {
		StringRecord2 rec = new StringRecord2();
		rec.offset = this.offset;
		rec.count = this.count;
		rec.flags = this.flags;
		rec.length = this.length;
		rec.text = this.text;
		return rec;
	}

	@Override
	public short getRecordType() {
		return 0x001C;
	}

	public String getText() {
		return this.text;
	}

	public StringRecord2(DataInput inputStream) {
		// Offset and length are read unsigned, while count and flags are read as signed shorts.
		this.offset = inputStream.readUShort();
		this.count = inputStream.readShort();
		this.flags = inputStream.readShort();
		this.length = inputStream.readUShort();
		int byteLen = inputStream.readShort();
		this.unicode = inputStream.readByte() != 0;
		if (this.unicode) {
			this.text = StringCodec.readUnicode(inputStream, byteLen);
		} else {
			this.text = StringCodec.readCompressed(inputStream, byteLen);
		}

		// The trailer is read only when exactly one byte remains in the input. Otherwise it stays
		// null and adds nothing to the size or the output.
		if (inputStream.available() == 1) {
			this.trailer = inputStream.readByte();
		}

	}

	public int getLength() {
		return this.length;
	}

	public StringRecord2() {
		this.text = "";
		this.flags = 0;
		// New records get the default trailer 0, so they serialize one byte longer than a record
		// read without a trailer.
		this.trailer = DEFAULT_TRAILER;
	}

	public int getOffset() {
		return this.offset;
	}

	public void setCount(final int count) {
		this.count = count;
	}

	static {
		DEFAULT_TRAILER = 0;
		EMPTY = new StringRecord2[0];
	}
}
