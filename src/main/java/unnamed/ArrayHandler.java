/*
 * Evaluates the range operator: each argument is turned into an area by toArea, and applyBinary
 * spans the rows and columns of both. Error values, including those raised by toArea, come back as
 * the function's result instead of propagating.
 */
package unnamed;

/**
 * The range operator: the smallest area that holds both references or areas.
 */
public final class ArrayHandler extends TwoArgFunction {

    public static final Function2 INSTANCE = new ArrayHandler();

    private ArrayHandler() {
    }

    public Value applyBinary(int row, int column, Value arg0, Value arg1) {
        try {
            Limit a = toArea(arg0);
            Limit b = toArea(arg1);
            int firstRow = Math.min(a.getFirstRow(), b.getFirstRow());
            int lastRow = Math.max(a.getLastRow(), b.getLastRow());
            int firstColumn = Math.min(a.getFirstColumn(), b.getFirstColumn());
            int lastColumn = Math.max(a.getLastColumn(), b.getLastColumn());
            // The bounds are given as offsets from a's top-left cell: a in rows 2-4 and b in rows
            // 1-3 give row offsets -1 and 2.
            return a.offset(firstRow - a.getFirstRow(), lastRow - a.getFirstRow(),
                    firstColumn - a.getFirstColumn(), lastColumn - a.getFirstColumn());
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }

    /** @return the reference or the area as an area */
    static Limit toArea(Value arg) throws ErrorCodeException {
        if (arg instanceof Limit) {
            return (Limit) arg;
        }
        if (arg instanceof ShapeFactory) {
            return ((ShapeFactory) arg).create(0, 0, 0, 0);
        }
        if (arg instanceof TypeCode4) {
            throw new ErrorCodeException((TypeCode4) arg);
        }
        throw new ErrorCodeException(TypeCode4.FIFTEEN);
    }
}
