/*
 * Reads and writes a fixed 24-byte record: the shared 8-byte header, then the fill, line, shadow
 * and 3D colours as four ints at offsets 8, 12, 16 and 20.
 */
package unnamed;

/**
 * The four colours of the split menu of a drawing group, four little-endian ints after the 8-byte header.
 */
public class ObjectRecord extends Box {
    public static final short RECORD_ID = (short) 0xF11E;

    private int fillColor;
    private int lineColor;
    private int shadowColor;
    private int color3D;

    public ObjectRecord() {
        setRecordId(RECORD_ID);
    }

    @Override
    public int parse(byte[] data, int offset, BytesDecoder factory) {
        readHeader(data, offset);
        fillColor = ByteReader2.readInt(data, offset + 8);
        lineColor = ByteReader2.readInt(data, offset + 12);
        shadowColor = ByteReader2.readInt(data, offset + 16);
        color3D = ByteReader2.readInt(data, offset + 20);
        // Returns the fixed size, whatever the header's length field holds.
        return getSize();
    }

    @Override
    public int writeTo(int offset, byte[] data, WriteContext listener) {
        // The listener gets the start offset before writing, and the end offset with the size
        // after.
        listener.beforeWrite(offset, getTypeId(), this);
        ByteReader2.writeShort(data, offset, getFlags());
        ByteReader2.writeShort(data, offset + 2, getTypeId());
        // The length field covers only the body: four ints of four bytes each.
        ByteReader2.writeInt(data, offset + 4, 16);
        ByteReader2.writeInt(data, offset + 8, fillColor);
        ByteReader2.writeInt(data, offset + 12, lineColor);
        ByteReader2.writeInt(data, offset + 16, shadowColor);
        ByteReader2.writeInt(data, offset + 20, color3D);
        listener.afterWrite(offset + getSize(), getTypeId(), getSize(), this);
        return getSize();
    }

    @Override
    public int getSize() {
        // Eight header bytes plus sixteen bytes of colours.
        return 24;
    }
}
