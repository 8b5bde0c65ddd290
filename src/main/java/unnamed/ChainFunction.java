/*
 * Checks every argument first, turning each range into a Limit and requiring all of them to match
 * the first one's height and width, then walks the cells row by row, multiplies the values found
 * at the same relative place in each range and adds the products. An error value met in an
 * argument or in a cell is returned at once.
 */
package unnamed;

/**
 * The sum of the products of the cells at the same place in ranges of the same shape; cells
 * that are not numbers count as zero.
 */
public final class ChainFunction implements Function2 {

    public Value apply(Value[] args, int row, int column) {
        // No arguments gives the same error code as a shape mismatch.
        if (args.length < 1) {
            return TypeCode4.FIFTEEN;
        }
        try {
            Limit[] areas = new Limit[args.length];
            for (int i = 0; i < args.length; i++) {
                Value arg = args[i];
                if (arg instanceof TypeCode4) {
                    return arg;
                }
                // A lone non-range argument is read as one number, so a single 3 gives 3; beside
                // other arguments a non-range is rejected.
                if (!(arg instanceof Limit) && !(arg instanceof ShapeFactory)) {
                    if (args.length == 1) {
                        return new NumberValue(FunctionUtils.toDouble(FunctionUtils.getSingleValue(arg, row, column)));
                    }
                    return TypeCode4.FIFTEEN;
                }
                areas[i] = NodeSelectors.toNodeIterator(arg);
                // Index 0 is compared with itself, so the first range always passes; a 2x3 range
                // next to a 3x2 one fails.
                if (areas[i].getHeight() != areas[0].getHeight() || areas[i].getWidth() != areas[0].getWidth()) {
                    return TypeCode4.FIFTEEN;
                }
            }
            double sum = 0;
            for (int r = 0; r < areas[0].getHeight(); r++) {
                for (int c = 0; c < areas[0].getWidth(); c++) {
                    double product = 1;
                    for (Limit area : areas) {
                        Value value = area.getRelativeValue(r, c);
                        if (value instanceof TypeCode4) {
                            return value;
                        }
                        // Any cell that is not a number zeroes the whole product, so cells 2, 3
                        // and a text cell give 0, not 6.
                        product *= value instanceof NumberValue || value instanceof FixedSum
                                ? ((Printable) value).getNumber() : 0.0;
                    }
                    sum += product;
                }
            }
            return new NumberValue(sum);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }
}
