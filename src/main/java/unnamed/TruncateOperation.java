package unnamed;

/**
 * Spreadsheet-style function that cuts a number down to a given count of decimal digits;
 * evaluation errors come back as error values.
 */
public final class TruncateOperation extends MultiArgFunction {

    public Value evaluate(int srcCellRow, int srcCellCol, Value argValue0, Value argValue1) {

        double d;
        try {
            d = AbstractFunction.evaluate(argValue0, srcCellRow, srcCellCol);
            double digits = AbstractFunction.evaluate(argValue1, srcCellRow, srcCellCol);
            double temp = Math.pow((double) 10, digits);
            // Scales, floors and rescales: 3.14159 with 2 digits gives floor(314.159) = 314, then
            // 3.14.
            d = Math.floor(d * temp) / temp;
            // Rejects a non-finite result, such as an overflow from a very large digits value,
            // before a NumberValue is built.
            AbstractFunction.checkFinite(d);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
        return new NumberValue(d);
    }

    public Value evaluate(int srcCellRow, int srcCellCol, Value argValue) {
        // The one-argument form uses zero digits, so it floors to a whole number.
        return evaluate(srcCellRow, srcCellCol, argValue, AbstractFunction.ZERO);
    }
}
