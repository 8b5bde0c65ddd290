/*
 * Reads and writes a fixed 24-byte record: a header of flags, type id and body length, then the
 * four bounds. writeTo brackets its output with the listener's beforeWrite and afterWrite calls,
 * the latter given the end offset.
 */
package unnamed;

/**
 * The bounds of a group of shapes: left, top, right and bottom, four little-endian ints after the 8-byte header.
 */
public class ColorRecord extends Box {
    public static final short RECORD_ID = (short) 0xF009;

    private int left;
    private int top;
    private int right;
    private int bottom;

    public ColorRecord() {
        setRecordId(RECORD_ID);
    }

    @Override
    public int parse(byte[] data, int offset, BytesDecoder factory) {
        readHeader(data, offset);
        left = ByteReader2.readInt(data, offset + 8);
        top = ByteReader2.readInt(data, offset + 12);
        right = ByteReader2.readInt(data, offset + 16);
        bottom = ByteReader2.readInt(data, offset + 20);
        // Consumes the fixed 24 bytes, 8 of header plus 16 of bounds, whatever length the header
        // holds.
        return getSize();
    }

    @Override
    public int writeTo(int offset, byte[] data, WriteContext listener) {
        listener.beforeWrite(offset, getTypeId(), this);
        ByteReader2.writeShort(data, offset, getFlags());
        ByteReader2.writeShort(data, offset + 2, getTypeId());
        // The length counts only the body: four 4-byte ints make 16, the 24 of getSize minus the
        // 8-byte header.
        ByteReader2.writeInt(data, offset + 4, 16);
        ByteReader2.writeInt(data, offset + 8, left);
        ByteReader2.writeInt(data, offset + 12, top);
        ByteReader2.writeInt(data, offset + 16, right);
        ByteReader2.writeInt(data, offset + 20, bottom);
        listener.afterWrite(offset + getSize(), getTypeId(), getSize(), this);
        return getSize();
    }

    @Override
    public int getSize() {
        return 24;
    }
}
