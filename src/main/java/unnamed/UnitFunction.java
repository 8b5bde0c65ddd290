/*
 * Maps the error code of a single value to a number from 1 to 7, in the order the codes are
 * listed. A value that reads without error, or a code not listed, gives the error value FORTY_TWO
 * itself.
 */
package unnamed;

/**
 * The number of the kind of an error: 1 to 7; a value that is no error gives the missing value.
 */
public final class UnitFunction extends AbstractCombiner {

    public Value combineOne(int row, int column, Value arg) {
        try {
            // The value read is discarded; only whether reading throws, and with which code,
            // matters.
            FunctionUtils.getSingleValue(arg, row, column);
            return TypeCode4.FORTY_TWO;
        } catch (ErrorCodeException e) {
            switch (e.getErrorCode().getCode()) {
                case 0:
                    return new NumberValue(1);
                case 7:
                    return new NumberValue(2);
                case 15:
                    return new NumberValue(3);
                case 23:
                    return new NumberValue(4);
                case 29:
                    return new NumberValue(5);
                case 36:
                    return new NumberValue(6);
                case 42:
                    return new NumberValue(7);
                default:
                    return TypeCode4.FORTY_TWO;
            }
        }
    }
}
