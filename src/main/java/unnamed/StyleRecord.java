package unnamed;

/**
 * The drawing group's record: the largest shape id, the count of shapes and of drawings saved and,
 * for each cluster of shape ids, the drawing that owns it and how many of its ids are used; little-endian
 * ints after the 8-byte header, the cluster count written one higher than the clusters that follow.
 */
public class StyleRecord extends Box {
    public static final short RECORD_ID = (short) 0xF006;

    private int shapeIdMax;
    private int shapesSaved;
    private int drawingsSaved;
    private int[][] clusters = new int[0][];

    public StyleRecord() {
        setRecordId(RECORD_ID);
    }

    @Override
    public int parse(byte[] data, int offset, BytesDecoder factory) {
        int length = readHeader(data, offset);
        shapeIdMax = ByteReader2.readInt(data, offset + 8);
        shapesSaved = ByteReader2.readInt(data, offset + 16);
        drawingsSaved = ByteReader2.readInt(data, offset + 20);
        int count = (length - 16) / 8;
        clusters = new int[count][2];
        for (int i = 0; i < count; i++) {
            clusters[i][0] = ByteReader2.readInt(data, offset + 24 + i * 8);
            clusters[i][1] = ByteReader2.readInt(data, offset + 28 + i * 8);
        }
        return 8 + length;
    }

    @Override
    public int writeTo(int offset, byte[] data, WriteContext listener) {
        listener.beforeWrite(offset, getTypeId(), this);
        ByteReader2.writeShort(data, offset, getFlags());
        ByteReader2.writeShort(data, offset + 2, getTypeId());
        ByteReader2.writeInt(data, offset + 4, getSize() - 8);
        ByteReader2.writeInt(data, offset + 8, shapeIdMax);
        ByteReader2.writeInt(data, offset + 12, clusters.length + 1);
        ByteReader2.writeInt(data, offset + 16, shapesSaved);
        ByteReader2.writeInt(data, offset + 20, drawingsSaved);
        for (int i = 0; i < clusters.length; i++) {
            ByteReader2.writeInt(data, offset + 24 + i * 8, clusters[i][0]);
            ByteReader2.writeInt(data, offset + 28 + i * 8, clusters[i][1]);
        }
        listener.afterWrite(offset + getSize(), getTypeId(), getSize(), this);
        return getSize();
    }

    @Override
    public int getSize() {
        return 24 + clusters.length * 8;
    }
}
