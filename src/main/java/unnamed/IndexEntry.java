package unnamed;

/**
 * A defined name as the workbook stores it.
 */
public interface IndexEntry {

    /** @return the sheet the name belongs to, counted from 1; 0 for the whole workbook */
    int getLevel();

    String getName();

    /** @return whether the name is that of a function */
    boolean isFunction();

    /** @return the token of its formula, or null */
    Node2 getFormula();
}
