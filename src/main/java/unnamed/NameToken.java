package unnamed;

/**
 * A formula token that refers to a defined name of the workbook.
 */
public interface NameToken {

    /** @return the index of the name in the workbook */
    int getId();
}
