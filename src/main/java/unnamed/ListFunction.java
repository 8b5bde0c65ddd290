/*
 * Implements a match function: it reads the optional match type, turns the second argument into a
 * list, and walks the list comparing each item with the lookup value, returning the 1-based
 * position found or an error value. Errors raised while the arguments are read arrive as
 * ErrorCodeException and are returned as their error code rather than thrown.
 */
package unnamed;

/**
 * The position, from 1, of a value in a row or a column: with match type 0 the first equal
 * value; with 1, in values sorted up, the last not above it; with -1, in values sorted down,
 * the last not below it.
 */
public final class ListFunction implements Function2 {

    public Value apply(Value[] args, int row, int column) {
        // With two arguments the match type stays 1; a third is rounded, so 0.4 gives 0 and -0.6
        // gives -1.
        int matchType = 1;
        switch (args.length) {
            case 3:
                try {
                    matchType = (int) Math.round(FunctionUtils.toDouble(FunctionUtils.getSingleValue(args[2], row, column)));
                } catch (ErrorCodeException e) {
                    return e.getErrorCode();
                }
                break;
            case 2:
                break;
            default:
                // Any other argument count gives the FIFTEEN error value.
                return TypeCode4.FIFTEEN;
        }
        try {
            Value lookup = FunctionUtils.getSingleValue(args[0], row, column);
            Bounds2 list = toList(args[1]);
            ValueFilter test = NodeSelectors.toNodeSet(lookup);
            int found = -1;
            for (int i = 0; i < list.size(); i++) {
                Sign sign = test.check(list.get(i));
                // Items the test cannot compare with the lookup value are passed over and do not
                // end the walk.
                if (sign.isNaN()) {
                    continue;
                }
                if (matchType == 0) {
                    if (sign.isZero()) {
                        found = i;
                        break;
                    }
                } else if (matchType > 0) {
                    // For a list sorted up, the walk ends at the first negative sign, and found
                    // keeps the last index before it.
                    if (sign.isNegative()) {
                        break;
                    }
                    found = i;
                } else {
                    if (sign.isPositive()) {
                        break;
                    }
                    found = i;
                }
            }
            // Nothing qualified, which includes an empty list.
            if (found < 0) {
                return TypeCode4.FORTY_TWO;
            }
            // found counts from 0, so a hit at index 2 returns 3.
            return new NumberValue(found + 1);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }

    /**
     * Takes a ShapeFactory's base or a Limit's iterator; an error value is rethrown as itself, and
     * anything else, or a Limit with no iterator, gives FORTY_TWO.
     */
    private static Bounds2 toList(Value arg) throws ErrorCodeException {
        if (arg instanceof ShapeFactory) {
            return new SingleSlotProvider(((ShapeFactory) arg).getBase());
        }
        if (arg instanceof Limit) {
            Bounds2 list = NodeSelectors.iteratorOf((Limit) arg);
            if (list == null) {
                throw new ErrorCodeException(TypeCode4.FORTY_TWO);
            }
            return list;
        }
        if (arg instanceof TypeCode4) {
            throw new ErrorCodeException((TypeCode4) arg);
        }
        throw new ErrorCodeException(TypeCode4.FORTY_TWO);
    }
}
