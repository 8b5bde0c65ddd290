package unnamed;

/**
 * A function of a formula that takes three arguments.
 */
public interface PointCombiner extends Function2 {

    Value combine(int row, int column, Value arg0, Value arg1, Value arg2);
}
