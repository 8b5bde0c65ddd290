package unnamed;

/**
 * A sheet of a workbook: its rows and the workbook it belongs to.
 */
public interface Spec {

    /** @return the row, or null where there is none */
    EntryTable3 getEntryTable(int rowIndex);

    /** @return a new row at the index */
    EntryTable3 createEntryTable(int rowIndex);

    /** @return the height of a row that sets none, in points */
    float defaultValue();

    /** @return the workbook */
    Context getContext();
}
