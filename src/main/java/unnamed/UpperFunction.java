package unnamed;

/**
 * A link: the value shown is the friendly name where one is given, else the address.
 */
public final class UpperFunction implements Function2 {

    public Value apply(Value[] args, int row, int column) {
        if (args.length < 1 || args.length > 2) {
            return TypeCode4.FIFTEEN;
        }
        try {
            return FunctionUtils.getSingleValue(args[args.length - 1], row, column);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }
}
