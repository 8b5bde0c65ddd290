package unnamed;

/**
 * A sheet of a workbook: its rows.
 */
public interface Context3 {

    /** @return the row, or null where there is none */
    Section findSection(int rowIndex);

    /** @return a new row at the index */
    Section createSection(int rowIndex);
}
