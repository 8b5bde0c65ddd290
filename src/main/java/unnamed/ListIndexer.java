package unnamed;

/**
 * Looks a value up in the first row of a table and gives the value of the row asked for, in
 * the column found: the exact value, or, where the row is sorted, the greatest not above it.
 */
public final class ListIndexer extends ThreeOrFourArgFunction {

    private static final Value DEFAULT_OPTIONS = BooleanConstant.TRUE;

    public Value evaluate(int row, int column, Value lookupArg, Value tableArg, Value rowArg, Value optsArg) {
        try {
            Value lookup = FunctionUtils.resolveValue(lookupArg, row, column);
            Limit table = NodeSelectors.toNodeIterator(tableArg);
            boolean sorted = NodeSelectors.toBoolean(optsArg, row, column);
            int found = NodeSelectors.selectNodes(lookup, NodeSelectors.newReverseIterator(table, 0), sorted);
            int index = NodeSelectors.parseIndex(rowArg, row, column);
            if (index >= table.getHeight()) {
                throw ErrorCodeException.createDefaultError();
            }
            return NodeSelectors.newReverseIterator(table, index).get(found);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }

    public Value evaluateDefault(int row, int column, Value lookupArg, Value tableArg, Value rowArg) {
        return evaluate(row, column, lookupArg, tableArg, rowArg, DEFAULT_OPTIONS);
    }
}
