package unnamed;

/**
 * A defined name of a workbook: its name, the sheet it belongs to, its comment and its formula.
 */
public interface DefinedName {

    String getName();

    /** Gives the name a new text, which no other name of its sheet may have. */
    void rename(String newName);

    /** @return the name of the sheet that the formula refers to */
    String getSlotIndex();

    /** @return the comment of the name */
    String getDisplayName();

    void setNameValue(String comment);

    /** @return the text of the formula */
    String getValue();

    void setValue(String formula);

    String getText();

    void setText(String formula);

    /** @return whether the name is that of a function */
    boolean isEmpty();

    void setFlag(boolean function);

    /** @return {@code false} if the formula refers to a deleted cell or area */
    boolean hasValidOptions();

    /** Sets the sheet that the name belongs to, -1 for the workbook. */
    void setIndex(int sheetIndex);

    /** @return the sheet that the name belongs to, -1 for the workbook */
    int getLastIndex();
}
