/*
 * Holds one numeric cell record: row, column, style and a double, read in that order and written
 * back in the same order after the type and length header.
 */
package unnamed;

/**
 * A cell that holds a number: its row and column, its style (an unsigned short), then the number.
 */
public final class NumericAccessor extends Event implements ChannelAccessor {
	public static final short TYPE_ID = 0x0203;
	private int row;
	private short column;
	private short style;
	private double value;

	public NumericAccessor(int row, short column, short style, double value) {
		this.row = row;
		this.column = column;
		this.style = style;
		this.value = value;
	}

	public NumericAccessor(final DataInput din) {
		// The row is read unsigned into an int, while column and style are read signed.
		row = din.readUShort();
		column = din.readShort();
		style = din.readShort();
		value = din.readDouble();
	}

	@Override
	public short getTypeCode() {
		return TYPE_ID;
	}

	public double getValueAsDouble() {
		return value;
	}

	/**
	 * setIndex, setValue and setLimit set the row, column and style respectively; the matching
	 * getters read them back.
	 */
	public void setIndex(int i) {
		row = i;
	}

	public int getIndex() {
		return row;
	}

	public void setValue(short v) {
		column = v;
	}

	public short getValue() {
		return column;
	}

	public void setLimit(short limit) {
		style = limit;
	}

	public short getLimit() {
		return style;
	}

	@Override
	public int getRawSize() {
		// Four header bytes (type and length) plus a 14-byte body of three two-byte fields and an
		// eight-byte double.
		return 4 + 14;
	}

	@Override
	public int writeBytes(final int offset, final byte[] data) {
		final int size = getRawSize();
		final ByteSegmentReader out = new ByteSegmentReader(data, offset, size);
		out.writeShort(TYPE_ID);
		// The length field counts only the body, 14 bytes.
		out.writeShort(size - 4);
		out.writeShort(row);
		out.writeShort(column);
		out.writeShort(style);
		out.writeDouble(value);
		return size;
	}
}
