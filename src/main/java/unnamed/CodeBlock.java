package unnamed;

/**
 * A cell that holds a formula: its row and column, its style (an unsigned short), the last value worked out,
 * the option flags, then the formula's bytes, kept as they are.
 */
public final class CodeBlock extends Event implements ChannelAccessor {
	public static final short TYPE_ID = 0x0006;
	private int row;
	private short column;
	private short style;
	private double value;
	private int options;
	private final byte[] formula;

	public CodeBlock(final DataInput din) {
		row = din.readUShort();
		column = din.readShort();
		style = din.readShort();
		value = din.readDouble();
		options = din.readUShort();
		formula = din.readRemainder();
	}

	@Override
	public short getTypeCode() {
		return TYPE_ID;
	}

	/** @return the last value worked out */
	public double getDoubleValue() {
		return value;
	}

	/** @return the row of the cell */
	public int getStart() {
		return row;
	}

	/** @return the column of the cell */
	public int getEnd() {
		return column & 0xFFFF;
	}

	/** @return the row of the cell */
	public int getHorizontalTiles() {
		return row;
	}

	/** @return the column of the cell */
	public int getVerticalTiles() {
		return column & 0xFFFF;
	}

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
		return 4 + 16 + formula.length;
	}

	@Override
	public int writeBytes(final int offset, final byte[] data) {
		final int size = getRawSize();
		final ByteSegmentReader out = new ByteSegmentReader(data, offset, size);
		out.writeShort(TYPE_ID);
		out.writeShort(size - 4);
		out.writeShort(row);
		out.writeShort(column);
		out.writeShort(style);
		out.writeDouble(value);
		out.writeShort(options);
		out.write(formula);
		return size;
	}
}
