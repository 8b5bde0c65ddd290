package unnamed;

/**
 * A formula token that refers to an area of the sheet of the formula.
 */
public interface AreaToken {

    int getFirstRow();

    int getFirstColumn();

    int getLastRow();

    int getLastColumn();
}
