package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A record that gives a text a number of its own: the number (an unsigned short), then the text as its
 * character count (an unsigned short), a flag byte whose lowest bit tells that the characters take two bytes
 * each (little endian), and the characters; else each takes one byte.
 */
public final class NumberedEntry extends Event {

	public static final short TYPE_ID = 0x041E;

	private final int id;
	private final String text;

	public NumberedEntry(final DataInput din) {
		id = din.readUShort();
		final int count = din.readUShort();
		final boolean wide = (din.readUByte() & 0x01) != 0;
		text = wide ? din.readString(count) : din.readRawString(count);
	}

	@Override
	public short getTypeCode() {
		return TYPE_ID;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	private boolean isWide() {
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) > 0xFF) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int getRawSize() {
		return 4 + 2 + 3 + text.length() * (isWide() ? 2 : 1);
	}

	@Override
	public int writeBytes(final int offset, final byte[] data) {
		final int size = getRawSize();
		final boolean wide = isWide();
		final ByteSegmentReader out = new ByteSegmentReader(data, offset, size);
		out.writeShort(TYPE_ID);
		out.writeShort(size - 4);
		out.writeShort(id);
		out.writeShort(text.length());
		out.writeByte(wide ? 0x01 : 0x00);
		out.write(text.getBytes(wide ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1));
		return size;
	}
}
