/*
 * Base for records whose header holds three 16-bit fields, read and written in the order tag,
 * length, flags, followed by a body written by the subclass. size() counts 6 header bytes plus
 * bodySize(). Accessor names do not match the fields: index is tag, value is length and limit is
 * flags. toString lays out the header in hex, then the body, wrapped in the subclass's
 * description.
 */
package unnamed;

/**
 * Record with a header of three 2-byte fields followed by a body.
 */
public abstract class PacketHeader extends AbstractRecord implements ChannelAccessor {

	private int tag;
	private int length;
	private int flags;

	public PacketHeader() {
	}

	public PacketHeader(final RecordReader reader) {
		// The three reads must stay in this order to match write(). Unsigned reads such as 65535
		// come back as -1 through the short getters.
		tag = reader.readUShort();
		length = reader.readUShort();
		flags = reader.readUShort();
	}

	public final short getValue() {
		return (short)length;
	}

	public final void setLimit(final short limit) {
		this.flags = limit;
	}

	public final void setIndex(final int index) {
		this.tag = index;
	}

	@Override
	public final int size() {
		return 2 + 2 + 2 + bodySize();
	}

	public abstract int bodySize();

	/**
	 * Write the contents of the payload.
	 * @param writer
	 */
	public abstract void writeFields(final DataWriter writer);

	public final short getLimit() {
		return (short)flags;
	}

	/**
	 * Copies only the three header fields; body data stays as it is in the target.
	 */
	public final void copyTo(final PacketHeader to) {
		to.tag = this.tag;
		to.length = this.length;
		to.flags = this.flags;
	}

	public final void setValue(final short value) {
		this.length = value;
	}

	@Override
	public final void write(final DataWriter writer) {
		
		// Writes the header in the same order the reading constructor consumes it, then the body.
		writer.writeShort(getIndex());
		writer.writeShort(getValue());
		writer.writeShort(getLimit());
		writeFields(writer);
	}

	public final int getIndex() {
		return tag;
	}

	public abstract String describe();

	/**
	 * @return the header fields and body as text, wrapped in the description.
	 */
	@Override
	public final String toString() {
		StringBuilder buffer = new StringBuilder();
		final String description = describe();
		buffer.append(IntervalNode.text("")).append(description)
			.append(StringCodec.decode((Object)""));
		buffer.append(IntervalNode.text("")).append(HexFormat.toHex(getIndex())).append((char)10);
		buffer.append(StringCodec.decode((Object)"")).append(HexFormat.toHex(getValue())).append((char)10);
		buffer.append(IntervalNode.text("")).append(HexFormat.toHex(getLimit())).append((char)10);
		appendBody(buffer);
		buffer.append((char)10);
		buffer.append(StringCodec.decode((Object)"")).append(description)
			.append(IntervalNode.text(""));
		return buffer.toString();
	}

	public abstract void appendBody(final StringBuilder builder);
}
