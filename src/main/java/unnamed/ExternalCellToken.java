package unnamed;

/**
 * A formula token that refers to a cell of another sheet.
 */
public interface ExternalCellToken {

    int getRow();

    int getColumn();

    int getSheetIndex();
}
