package unnamed;

/**
 * A function of a formula that takes exactly two arguments.
 */
public abstract class TwoArgFunction implements Function2 {

    public final Value apply(Value[] args, int row, int column) {
        if (args.length != 2) {
            return TypeCode4.FIFTEEN;
        }
        return applyBinary(row, column, args[0], args[1]);
    }

    public abstract Value applyBinary(int row, int column, Value arg0, Value arg1);
}
