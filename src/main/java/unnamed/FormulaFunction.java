package unnamed;

/**
 * A function of a formula that takes two arguments.
 */
public interface FormulaFunction extends Function2 {

    Value evaluateBinary(int row, int column, Value arg0, Value arg1);
}
