package unnamed;

/**
 * A function of a formula that takes exactly three arguments.
 */
public abstract class ValueFunction2 implements Function2 {

    public final Value apply(Value[] args, int row, int column) {
        if (args.length != 3) {
            return TypeCode4.FIFTEEN;
        }
        return evaluate(row, column, args[0], args[1], args[2]);
    }

    public abstract Value evaluate(int row, int column, Value arg0, Value arg1, Value arg2);
}
