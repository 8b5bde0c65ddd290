package unnamed;

/**
 * A formula token that refers to a cell of the sheet of the formula.
 */
public interface CellToken {

    int getRow();

    int getColumn();
}
