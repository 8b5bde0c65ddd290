package unnamed;

/**
 * A formula token that refers to a range of cells of the sheet: its code, then the first and last row and
 * the first and last column, each column with a bit for a relative row and one for a relative column.
 */
public final class AreaMarker extends AbstractBlock {
    public static final byte MARKER = 0x25;
    private static final int CODE = 9;

    public AreaMarker(int firstRow, int lastRow, int firstColumn, int lastColumn,
            boolean firstRowRelative, boolean lastRowRelative, boolean firstColumnRelative, boolean lastColumnRelative) {
        super(firstRow, lastRow, firstColumn, lastColumn,
            firstRowRelative, lastRowRelative, firstColumnRelative, lastColumnRelative);
    }

    public AreaMarker(BitDecoder in) {
        readBody(in);
    }

    @Override
    public int getCode() {
        return CODE;
    }

    @Override
    public void write(DataWriter writer) {
        writer.writeByte(MARKER + getBlockIndex());
        writeBody(writer);
    }
}
