package unnamed;

/**
 * The anchor of a shape on the cells of a sheet: a flag, then the first column and its offset, the first row
 * and its offset, the last column and its offset and the last row and its offset, nine little-endian shorts
 * after the 8-byte header. It stands in the drawing records as {@link RecordBlock2} stands in the others.
 */
public class FillBlock extends Box {
    public static final short RECORD_ID = (short) 0xF010;

    private short flag;
    private short col1;
    private short dx1;
    private short row1;
    private short dy1;
    private short col2;
    private short dx2;
    private short row2;
    private short dy2;

    public FillBlock() {
        setRecordId(RECORD_ID);
    }

    @Override
    public int parse(byte[] data, int offset, BytesDecoder factory) {
        int length = readHeader(data, offset);
        if (length >= 18) {
            flag = ByteReader2.readShort(data, offset + 8);
            col1 = ByteReader2.readShort(data, offset + 10);
            dx1 = ByteReader2.readShort(data, offset + 12);
            row1 = ByteReader2.readShort(data, offset + 14);
            dy1 = ByteReader2.readShort(data, offset + 16);
            col2 = ByteReader2.readShort(data, offset + 18);
            dx2 = ByteReader2.readShort(data, offset + 20);
            row2 = ByteReader2.readShort(data, offset + 22);
            dy2 = ByteReader2.readShort(data, offset + 24);
        }
        return 8 + length;
    }

    @Override
    public int writeTo(int offset, byte[] data, WriteContext listener) {
        listener.beforeWrite(offset, getTypeId(), this);
        ByteReader2.writeShort(data, offset, getFlags());
        ByteReader2.writeShort(data, offset + 2, getTypeId());
        ByteReader2.writeInt(data, offset + 4, 18);
        ByteReader2.writeShort(data, offset + 8, flag);
        ByteReader2.writeShort(data, offset + 10, col1);
        ByteReader2.writeShort(data, offset + 12, dx1);
        ByteReader2.writeShort(data, offset + 14, row1);
        ByteReader2.writeShort(data, offset + 16, dy1);
        ByteReader2.writeShort(data, offset + 18, col2);
        ByteReader2.writeShort(data, offset + 20, dx2);
        ByteReader2.writeShort(data, offset + 22, row2);
        ByteReader2.writeShort(data, offset + 24, dy2);
        listener.afterWrite(offset + getSize(), getTypeId(), getSize(), this);
        return getSize();
    }

    @Override
    public int getSize() {
        return 26;
    }

    /** Sets how the shape moves and sizes with the cells. */
    public void setFlag(short flag) {
        this.flag = flag;
    }

    /** Sets the first cell and the offsets in it: the column's in 1/1024 of its width, the row's in 1/256 of its height. */
    public void setStart(short col, short dx, short row, short dy) {
        col1 = col;
        dx1 = dx;
        row1 = row;
        dy1 = dy;
    }

    /** Sets the last cell and the offsets in it. */
    public void setEnd(short col, short dx, short row, short dy) {
        col2 = col;
        dx2 = dx;
        row2 = row;
        dy2 = dy;
    }
}
