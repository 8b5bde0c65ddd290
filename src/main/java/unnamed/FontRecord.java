package unnamed;

/**
 * The anchor of a shape within its group: left, top, right and bottom, four little-endian ints after the 8-byte header.
 */
public class FontRecord extends Box {
    public static final short RECORD_ID = (short) 0xF00F;

    private int dx1;
    private int dy1;
    private int dx2;
    private int dy2;

    public FontRecord() {
        setRecordId(RECORD_ID);
    }

    @Override
    public int parse(byte[] data, int offset, BytesDecoder factory) {
        readHeader(data, offset);
        dx1 = ByteReader2.readInt(data, offset + 8);
        dy1 = ByteReader2.readInt(data, offset + 12);
        dx2 = ByteReader2.readInt(data, offset + 16);
        dy2 = ByteReader2.readInt(data, offset + 20);
        return getSize();
    }

    @Override
    public int writeTo(int offset, byte[] data, WriteContext listener) {
        listener.beforeWrite(offset, getTypeId(), this);
        ByteReader2.writeShort(data, offset, getFlags());
        ByteReader2.writeShort(data, offset + 2, getTypeId());
        ByteReader2.writeInt(data, offset + 4, 16);
        ByteReader2.writeInt(data, offset + 8, dx1);
        ByteReader2.writeInt(data, offset + 12, dy1);
        ByteReader2.writeInt(data, offset + 16, dx2);
        ByteReader2.writeInt(data, offset + 20, dy2);
        listener.afterWrite(offset + getSize(), getTypeId(), getSize(), this);
        return getSize();
    }

    @Override
    public int getSize() {
        return 24;
    }

    /** Sets the left, top, right and bottom of the shape within its group. */
    public void setBounds(int dx1, int dy1, int dx2, int dy2) {
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }
}
