package unnamed;

/**
 * The record that heads the references of a workbook to a workbook: for the workbook's
 * own sheets, the number of its sheets.
 */
public final class StreamRecord extends Entry2 {

    public static final short TYPE_CODE = 0x01AE;

    private final short sheetCount;

    private StreamRecord(short sheetCount) {
        this.sheetCount = sheetCount;
    }

    /**
     * @param sheetCount the number of sheets of the workbook
     * @return the record for the references to the workbook's own sheets
     */
    public static StreamRecord ofCount(short sheetCount) {
        return new StreamRecord(sheetCount);
    }

    @Override
    public short getRecordId() {
        return TYPE_CODE;
    }

    @Override
    public int size() {
        return 8;
    }

    /** Writes the type, the data size (4), the number of sheets and the mark of the own workbook (0x0401). */
    @Override
    public int writeTo(int offset, byte[] data) {
        int[] values = {TYPE_CODE, 4, sheetCount, 0x0401};
        for (int i = 0; i < values.length; i++) {
            data[offset + 2 * i] = (byte) values[i];
            data[offset + 2 * i + 1] = (byte) (values[i] >> 8);
        }
        return size();
    }
}
