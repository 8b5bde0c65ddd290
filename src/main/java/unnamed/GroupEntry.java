package unnamed;

/**
 * A row of cells that each hold an encoded number: the row, the first column, for each column its style and its
 * number (encoded as four bytes), and the last column.
 */
public final class GroupEntry extends AbstractRecord {

    public static final short TYPE_CODE = 0x00BD;

    private final int row;
    private final short firstColumn;
    private final short[] styles;
    private final int[] numbers;
    private final short lastColumn;

    public GroupEntry(DataInput in) {
        row = in.readUShort();
        firstColumn = in.readShort();
        int count = (in.remaining() - 2) / 6;
        styles = new short[count];
        numbers = new int[count];
        for (int i = 0; i < count; i++) {
            styles[i] = in.readShort();
            numbers[i] = in.readInt();
        }
        lastColumn = in.readShort();
    }

    public int getRow() {
        return row;
    }

    public short getFirstColumn() {
        return firstColumn;
    }

    public short getLastColumn() {
        return lastColumn;
    }

    /** @return the number of cells */
    public int getCellCount() {
        return styles.length;
    }

    public short getStyleAt(int index) {
        return styles[index];
    }

    /** @return the number of the cell at the index, decoded */
    public double getValueAt(int index) {
        return FixedPointDecoder.decodeScaled(numbers[index]);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getDataSize() {
        return 6 + styles.length * 6;
    }

    @Override
    public void write(DataWriter out) {
        out.writeShort(row);
        out.writeShort(firstColumn);
        for (int i = 0; i < styles.length; i++) {
            out.writeShort(styles[i]);
            out.writeInt(numbers[i]);
        }
        out.writeShort(lastColumn);
    }
}
