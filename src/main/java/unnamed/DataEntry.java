/*
 * Record read from a DataInput in a fixed field order: an int, three shorts, a byte, then text
 * read according to the kind byte. It reports type code 516 and dumps its fields in hex through
 * toString. It cannot be written back, because both the size and write methods throw. The
 * ChannelAccessor setters do nothing, so values come only from the stream constructor or clone.
 */
package unnamed;

public final class DataEntry extends Event implements ChannelAccessor {

	private int position;
	private short flags;
	private short typeIndex;
	private short length; // number of chars in the following text
	private byte kind;
	private String text;

	public static final short TYPE_ID = 516;

	@Override
	public void setLimit(short limit) {
	}

	@Override
	public void setValue(short value) {
	}

	@Override
	public void setIndex(int index) {
	}

	public DataEntry() {
	}

	@Override
	public short getTypeCode() {
		return TYPE_ID;
	}

	@Override
	public String toString() {
		// Each field is printed in hex on its own line, between labels.
		final StringBuffer buf = new StringBuffer();
		buf.append(ExactDouble.unscramble(""));
		buf.append(Captions.get(""))
		.append(HexFormat.toHex(getIndex()))
		.append("\n");
		buf.append(ExactDouble.unscramble(""))
		.append(HexFormat.toHex(getValue()))
		.append("\n");
		buf.append(Captions.get(""))
		.append(HexFormat.toHex(getLimit()))
		.append("\n");
		buf.append(ExactDouble.unscramble(""))
		.append(HexFormat.toHex(length))
		.append("\n");
		buf.append(Captions.get(""))
		.append(HexFormat.toHexByte((int) kind))
		.append("\n");
		buf.append(ExactDouble.unscramble(""))
		.append(getText())
		.append("\n");
		buf.append(Captions.get(""));
		return buf.toString();
	}

	/**
	 * The read order must match the stream layout. Text is read only when length is positive: as a
	 * decoded string when kind is 1, raw otherwise. A zero or negative length gives empty text.
	 */
	public DataEntry(final DataInput din) {
		position = din.readInt();
		flags = din.readShort();
		typeIndex = din.readShort();
		length = din.readShort();
		kind = din.readByte();
		if (length > 0) {
			if (isTextKind()) {
				text = din.readString(length);
			} else {
				text = din.readRawString(length);
			}
		} else {
			text = "";
		}
	}

	public boolean isTextKind() {
		return kind == 1;
	}

	@Override
	public int getRawSize() {
		// Size is unavailable, like writeBytes below, so this record can only be read, not
		// serialized.
		throw new RecordFormatException(Captions.get(""));
	}

	@Override
	public int writeBytes(final int pos, final byte[] buf) {
		throw new RecordFormatException(ExactDouble.unscramble(""));
	}

	public int getIndex() {
		return position;
	}

	/**
	 * For ChannelAccessor, getValue answers with flags and getLimit with typeIndex.
	 */
	@Override
	public short getValue() {
		return flags;
	}

	@Override
	public short getLimit() {
		return typeIndex;
	}

	public String getText() {
		return text;
	}

	public int getLength() {
		return length;
	}

	@Override
	public Object clone() {
		final DataEntry result = new DataEntry();
		result.position = position;
		result.flags = flags;
		result.typeIndex = typeIndex;
		result.length = length;
		result.kind = kind;
		// The text reference is shared, which is harmless since String is immutable.
		result.text = text;
		return result;
	}
}
