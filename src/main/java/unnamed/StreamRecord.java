package unnamed;

/**
 * The record that heads the references of a workbook to a workbook: for the workbook's
 * own sheets, the number of its sheets.
 */
public final class StreamRecord {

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
}
