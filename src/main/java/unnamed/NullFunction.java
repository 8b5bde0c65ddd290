/*
 * Walks the criteria range from the first argument cell by cell, and wherever the filter built
 * from the second argument accepts a cell, adds the number at the same relative cell of the sum
 * range, which is the criteria range itself unless a third argument gives one.
 */
package unnamed;

/**
 * Sums the numbers of a range, or of a range of the same shape, where the cells of the first
 * range meet a criterion.
 */
public final class NullFunction implements Function2 {

    public Value apply(Value[] args, int row, int column) {
        // Only two or three arguments are accepted; any other count returns the fixed error value.
        if (args.length < 2 || args.length > 3) {
            return TypeCode4.FIFTEEN;
        }
        try {
            Limit range = NodeSelectors.toNodeIterator(args[0]);
            ItemFilter filter = AverageFunction.criteria(args[1], row, column);
            if (filter == null) {
                return NumberValue.ZERO;
            }
            Limit sums = range;
            if (args.length == 3) {
                Limit given = NodeSelectors.toNodeIterator(args[2]);
                // The third range is passed the criteria range's last relative row and column, so
                // the loop can read it at the criteria range's positions.
                sums = given.offset(0, range.getHeight() - 1, 0, range.getWidth() - 1);
            }
            double result = 0;
            for (int r = 0; r < range.getHeight(); r++) {
                for (int c = 0; c < range.getWidth(); c++) {
                    if (filter.accept(range.getRelativeValue(r, c))) {
                        Value value = sums.getRelativeValue(r, c);
                        // An error in an accepted sum cell ends the loop and is returned; errors
                        // in rejected cells are ignored.
                        if (value instanceof TypeCode4) {
                            return value;
                        }
                        if (value instanceof NumberValue || value instanceof FixedSum) {
                            result += ((Printable) value).getNumber();
                        }
                    }
                }
            }
            return new NumberValue(result);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }
}
