/*
 * Converts both arguments to areas, computes the overlap of their row and column spans, and
 * returns that overlap as a sub-area of the first area; a conversion error is returned as its
 * error code.
 */
package unnamed;

/**
 * The intersection operator: the cells that both references or areas hold; none is the error
 * of an empty intersection.
 */
public final class ReturnHandler extends TwoArgFunction {

    public static final Function2 INSTANCE = new ReturnHandler();

    private ReturnHandler() {
    }

    public Value applyBinary(int row, int column, Value arg0, Value arg1) {
        try {
            Limit a = ArrayHandler.toArea(arg0);
            Limit b = ArrayHandler.toArea(arg1);
            // The overlap takes the larger start and the smaller end, so rows 2 to 5 and rows 4 to
            // 9 give rows 4 to 5.
            int firstRow = Math.max(a.getFirstRow(), b.getFirstRow());
            int lastRow = Math.min(a.getLastRow(), b.getLastRow());
            int firstColumn = Math.max(a.getFirstColumn(), b.getFirstColumn());
            int lastColumn = Math.min(a.getLastColumn(), b.getLastColumn());
            if (firstRow > lastRow || firstColumn > lastColumn) {
                return TypeCode4.ZERO;
            }
            // Offsets are relative to the first area's top-left corner, so rows 4 to 5 of an area
            // starting at row 2 become offsets 2 to 3.
            return a.offset(firstRow - a.getFirstRow(), lastRow - a.getFirstRow(),
                    firstColumn - a.getFirstColumn(), lastColumn - a.getFirstColumn());
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }
}
