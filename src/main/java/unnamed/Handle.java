package unnamed;

/**
 * A cell of a sheet of the workbook. Its type tells which value it holds:
 * 0 a number, 1 a text, 2 a formula, 3 blank, 4 a boolean, 5 an error code. Its style and text are
 * changed through {@link DecimalFacade}.
 */
public interface Handle extends DecimalFacade {

    int getType();

    double getNumber();

    String getText();

    boolean getFlag();

    byte getErrorCode();

    int getRowIndex();

    int getColumnIndex();

    /** @return the record that holds its value; for a formula, a {@link ReferenceNode} */
    Object getNode();
}
