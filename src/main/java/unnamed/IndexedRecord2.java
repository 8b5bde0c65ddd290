package unnamed;

/**
 * A record of the cell styles: the font, then the number of the number format (an unsigned short), then the
 * alignment, border and fill settings, kept as they are. A cell names its style by the position of this
 * record among the style records of the stream.
 */
public final class IndexedRecord2 extends Event {
	public static final short TYPE_ID = 0x00E0;
	private final int font;
	private final int position;
	private final byte[] settings;

	public IndexedRecord2(final DataInput din) {
		font = din.readUShort();
		position = din.readUShort();
		settings = din.readRemainder();
	}

	@Override
	public short getTypeCode() {
		return TYPE_ID;
	}

	/** @return the number of the number format */
	public int getPosition() {
		return position;
	}

	public int getFont() {
		return font;
	}

	@Override
	public int getRawSize() {
		return 4 + 4 + settings.length;
	}

	@Override
	public int writeBytes(final int offset, final byte[] data) {
		final int size = getRawSize();
		final ByteSegmentReader out = new ByteSegmentReader(data, offset, size);
		out.writeShort(TYPE_ID);
		out.writeShort(size - 4);
		out.writeShort(font);
		out.writeShort(position);
		out.write(settings);
		return size;
	}
}
