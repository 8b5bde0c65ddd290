/*
 * Sends a formula function call to one of two abstract evaluators that subclasses supply, chosen
 * by how many arguments it has.
 */
package unnamed;

/**
 * A function of a formula that takes three or four arguments.
 */
public abstract class ThreeOrFourArgFunction implements Function2 {

    /**
     * Final, so subclasses cannot change how calls are sent to the two evaluators.
     */
    public final Value apply(Value[] args, int row, int column) {
        // Three arguments go to evaluateDefault and four to evaluate; any other count, zero
        // included, returns TypeCode4.FIFTEEN and calls neither.
        switch (args.length) {
            case 3:
                return evaluateDefault(row, column, args[0], args[1], args[2]);
            case 4:
                return evaluate(row, column, args[0], args[1], args[2], args[3]);
            default:
                return TypeCode4.FIFTEEN;
        }
    }

    public abstract Value evaluateDefault(int row, int column, Value arg0, Value arg1, Value arg2);

    public abstract Value evaluate(int row, int column, Value arg0, Value arg1, Value arg2, Value arg3);
}
