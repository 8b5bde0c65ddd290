package unnamed;

/**
 * A function of a formula that takes one or two arguments.
 */
public interface FixedArityFunction extends Function2 {

    Value evaluate(int row, int column, Value arg0);

    Value evaluate(int row, int column, Value arg0, Value arg1);
}
