package unnamed;

/**
 * The workbook as a formula evaluator sees it: its sheets by index and name, its names,
 * the external sheets and names it refers to, and the tokens of each formula cell.
 */
public interface Applicable {

    /** @return the index of the sheet, or -1 */
    int resolve(LookupTable sheet);

    /** @return the index of the sheet of that name, or -1 */
    int resolve(String sheetName);

    /** @return the defined name that the token refers to */
    RenderOptions resolve(NameToken name);

    /** @return the text of the external name that the record refers to */
    String resolve(IndexedRecord record);

    /** @return the index of the sheet that an external-sheet index stands for */
    int resolveFour(int externSheetIndex);

    /** @return the name of the sheet */
    String resolveName(int sheetIndex);

    /** @return the sheet */
    LookupTable getLocal(int sheetIndex);

    /** @return the tokens of the formula of the cell */
    Node2[] resolveAll(Slot cell);

    /** @return the workbook and sheet of an external sheet, or null for a local one */
    StringPair resolveByIndex(int externSheetIndex);

    /** @return the external name */
    NamedRange resolvePair(int externSheetIndex, int externNameIndex);
}
