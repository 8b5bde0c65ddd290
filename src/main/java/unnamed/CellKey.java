/*
 * Identifies a sheet by its workbook index and sheet index so it can serve as a hash key, with
 * equality comparing both indices.
 */
package unnamed;

/**
 * The key of a sheet: the index of its workbook and its own index.
 */
public final class CellKey {

    private final int bookIndex;
    private final int sheetIndex;

    public CellKey(int bookIndex, int sheetIndex) {
        this.bookIndex = bookIndex;
        this.sheetIndex = sheetIndex;
    }

    public int getBookIndex() {
        return bookIndex;
    }

    public int getSheetIndex() {
        return sheetIndex;
    }

    @Override
    public int hashCode() {
        // Different keys can share a hash, e.g. (17, 0) and (0, 1) both give 17; equals still
        // tells them apart.
        return bookIndex + 17 * sheetIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CellKey)) {
            return false;
        }
        CellKey other = (CellKey) obj;
        return bookIndex == other.bookIndex && sheetIndex == other.sheetIndex;
    }
}
