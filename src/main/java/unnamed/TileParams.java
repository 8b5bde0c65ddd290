/*
 * Immutable holder of tile geometry: row and column bounds and counts, tile indexes, padding on
 * all four sides, band count, tile width and two byte fields. The constructor copies values
 * without checking them.
 */
package unnamed;

public class TileParams {
    public final int lastRow, lastCol;
    public final int tileIndexX;
    public final int rowCount;
    public final int firstCol;
    public final byte modeByte;
    public final int paddingTop;
    public final int paddingRight;
    public final int firstRow;
    public final int colCount;
    public final byte flagByte;
    public final int tileIndexY;
    public final int paddingLeft;
    public final int bandCount;
    public final int paddingBottom;
    public final int tileWidth;

    /**
     * The parameter order differs from the field order; callers must pass modeByte, flagByte,
     * firstCol, firstRow, tileWidth, paddingTop, bandCount, paddingLeft, tileIndexY, tileIndexX,
     * paddingRight, paddingBottom, colCount, lastCol, rowCount, lastRow.
     */
    public TileParams(byte modeByte, byte flagByte, int firstCol, int firstRow, int tileWidth, int paddingTop, int bandCount, int paddingLeft, int tileIndexY, int tileIndexX, int paddingRight, int paddingBottom, int colCount, int lastCol, int rowCount, int lastRow) {
        this.modeByte = modeByte;
        this.flagByte = flagByte;
        this.firstCol = firstCol;
        this.firstRow = firstRow;
        this.tileWidth = tileWidth;
        this.paddingTop = paddingTop;
        this.bandCount = bandCount;
        this.paddingLeft = paddingLeft;
        this.tileIndexY = tileIndexY;
        this.tileIndexX = tileIndexX;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.colCount = colCount;
        this.lastCol = lastCol;
        this.rowCount = rowCount;
        this.lastRow = lastRow;
    }

}
