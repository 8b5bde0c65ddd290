package unnamed;

/**
 * The record of one shape: its id and its flags (group, child, patriarch, flipped and so on),
 * two little-endian ints after the 8-byte header.
 */
public class ShapeRecord extends Box {
    public static final short RECORD_ID = (short) 0xF00A;

    private int shapeId;
    private int flags;

    public ShapeRecord() {
        setRecordId(RECORD_ID);
    }

    @Override
    public int parse(byte[] data, int offset, BytesDecoder factory) {
        readHeader(data, offset);
        shapeId = ByteReader2.readInt(data, offset + 8);
        flags = ByteReader2.readInt(data, offset + 12);
        return getSize();
    }

    @Override
    public int writeTo(int offset, byte[] data, WriteContext listener) {
        listener.beforeWrite(offset, getTypeId(), this);
        ByteReader2.writeShort(data, offset, getFlags());
        ByteReader2.writeShort(data, offset + 2, getTypeId());
        ByteReader2.writeInt(data, offset + 4, 8);
        ByteReader2.writeInt(data, offset + 8, shapeId);
        ByteReader2.writeInt(data, offset + 12, flags);
        listener.afterWrite(offset + getSize(), getTypeId(), getSize(), this);
        return getSize();
    }

    @Override
    public int getSize() {
        return 16;
    }

    public int getShapeId() {
        return shapeId;
    }

    public void setShapeId(int shapeId) {
        this.shapeId = shapeId;
    }

    /** The shape's flags; {@link #getFlags()} is the record's options. */
    public int getShapeFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
