package unnamed;

/**
 * The merged cells of a sheet: their count, then each range as its first and last row and first and last
 * column, two bytes each.
 */
public final class FunctionDef extends Event {
    public static final short TYPE_ID = 0x00E5;
    private final int[][] ranges;

    public FunctionDef(final DataInput din) {
        final int count = din.readUShort();
        ranges = new int[count][4];
        for (int i = 0; i < count; i++) {
            for (int k = 0; k < 4; k++) {
                ranges[i][k] = din.readUShort();
            }
        }
    }

    @Override
    public short getTypeCode() {
        return TYPE_ID;
    }

    public int getCount() {
        return ranges.length;
    }

    /** @return the range: first row, last row, first column, last column */
    public int[] getRange(final int i) {
        return ranges[i].clone();
    }

    @Override
    public int getRawSize() {
        return 4 + 2 + ranges.length * 8;
    }

    @Override
    public int writeBytes(final int offset, final byte[] data) {
        final int size = getRawSize();
        final ByteSegmentReader out = new ByteSegmentReader(data, offset, size);
        out.writeShort(TYPE_ID);
        out.writeShort(size - 4);
        out.writeShort(ranges.length);
        for (int i = 0; i < ranges.length; i++) {
            for (int k = 0; k < 4; k++) {
                out.writeShort(ranges[i][k]);
            }
        }
        return size;
    }
}
