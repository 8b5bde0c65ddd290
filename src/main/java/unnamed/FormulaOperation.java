package unnamed;

/**
 * A function of a formula that takes four arguments.
 */
public interface FormulaOperation extends Function2 {

    Value evaluateQuaternary(int row, int column, Value arg0, Value arg1, Value arg2, Value arg3);
}
