package unnamed;

/**
 * The text of a text value; any other value gives an empty text.
 */
public final class LabelFunction extends AbstractCombiner {

    public Value combineOne(int row, int column, Value arg) {
        Value value = arg;
        if (value instanceof ShapeFactory) {
            value = ((ShapeFactory) value).getBase();
        } else if (value instanceof Limit) {
            value = ((Limit) value).getRelativeValue(0, 0);
        }
        if (value instanceof TypeCode4) {
            return value;
        }
        if (value instanceof StringValue) {
            return value;
        }
        return new StringValue("");
    }
}
