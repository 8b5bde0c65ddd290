package unnamed;

/**
 * The row number of the formula's cell, or of the first row of the reference given.
 */
public final class OperandFactory implements Resolver3 {

    public Value apply(Value[] args, int row, int column) {
        switch (args.length) {
            case 0:
                return at(row, column);
            case 1:
                return rowOf(args[0]);
            default:
                return TypeCode4.FIFTEEN;
        }
    }

    public Value at(int row, int column) {
        return new NumberValue(row + 1);
    }

    private static Value rowOf(Value arg) {
        if (arg instanceof Limit) {
            return new NumberValue(((Limit) arg).getFirstRow() + 1);
        }
        if (arg instanceof ShapeFactory) {
            return new NumberValue(((ShapeFactory) arg).getWidth() + 1);
        }
        return TypeCode4.FIFTEEN;
    }
}
