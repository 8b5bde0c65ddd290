package unnamed;

/**
 * The workbook as a formula parser sees it: names, external names and sheets by text.
 */
public interface Searchable {

    /** @return the token of the external name, or null */
    IndexedRecord lookupRecord(String name);

    /** @return the defined name of that text in the sheet (-1: the workbook), or null */
    RenderOptions findByNameAndIndex(String name, int sheetIndex);

    /** @return the external-sheet index of the sheet of that name */
    int getMappedIndex(String sheetName);

    /** @return the limits of the file format */
    Grid getDefault();

    /** @return the external-sheet index of a sheet of another workbook */
    int lookupPair(String workbookName, String sheetName);
}
