package unnamed;

/**
 * What a formula needs of its workbook to be written out as text: the names of its sheets and
 * of its defined names.
 */
public interface Visitor {

    /** The text of a defined name. */
    String getNameFor(NameToken name);

    /** The text of an external name, by its index. */
    String getNameAt(int index);

    /** The workbook and sheet of an external sheet reference, or <code>null</code> for a local sheet. */
    StringPair resolveByIndex(int externSheetIndex);

    /** The name of the sheet that an external sheet reference points at. */
    String resolveName(int externSheetIndex);

    /** The workbook and sheet of an external sheet reference, as {@link #resolveByIndex(int)}. */
    default StringPair getPair(int externSheetIndex) {
        return resolveByIndex(externSheetIndex);
    }

    /** The name of a referenced sheet, as {@link #resolveName(int)}. */
    default String getName(int externSheetIndex) {
        return resolveName(externSheetIndex);
    }
}
