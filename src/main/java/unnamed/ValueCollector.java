/*
 * Flattens formula arguments into a double array. collectValues walks the arguments in order, and
 * collect handles each by its kind. Cells of an area and the base of a reference go through
 * collectReferenced, which keeps only NumberValue and FixedSum. DoubleList holds the numbers as
 * they come. An error value throws ErrorCodeException and drops the numbers gathered so far.
 */
package unnamed;

/**
 * Gathers the numbers of the arguments of a numeric function: a number, a text that reads as a
 * number and a boolean given directly count; in a reference or an area only the numbers count.
 * An error stops the gathering.
 */
public final class ValueCollector {

    private ValueCollector() {
    }

    public static double[] collectValues(Value... args) throws ErrorCodeException {
        DoubleList values = new DoubleList();
        for (Value arg : args) {
            collect(arg, values);
        }
        return values.toArray();
    }

    private static void collect(Value arg, DoubleList values) throws ErrorCodeException {
        if (arg instanceof Limit) {
            Limit area = (Limit) arg;
            int height = area.getHeight();
            int width = area.getWidth();
            // Cells are read row by row, so a 2×2 area adds (0,0), (0,1), (1,0), (1,1) in that
            // order.
            for (int r = 0; r < height; r++) {
                for (int c = 0; c < width; c++) {
                    collectReferenced(area.getRelativeValue(r, c), values);
                }
            }
            return;
        }
        if (arg instanceof ShapeFactory) {
            collectReferenced(((ShapeFactory) arg).getBase(), values);
            return;
        }
        if (arg instanceof TypeCode4) {
            throw new ErrorCodeException((TypeCode4) arg);
        }
        // Text passed directly must parse as a number or the call fails with FIFTEEN; text inside
        // an area or reference is skipped instead.
        if (arg instanceof StringValue) {
            Double number = FunctionUtils.parseDouble(((StringValue) arg).getValue());
            if (number == null) {
                throw new ErrorCodeException(TypeCode4.FIFTEEN);
            }
            values.add(number.doubleValue());
            return;
        }
        // Any other Printable adds its number; values of no kind tested here add nothing.
        if (arg instanceof Printable) {
            values.add(((Printable) arg).getNumber());
        }
    }

    private static void collectReferenced(Value value, DoubleList values) throws ErrorCodeException {
        if (value instanceof TypeCode4) {
            throw new ErrorCodeException((TypeCode4) value);
        }
        if (value instanceof NumberValue || value instanceof FixedSum) {
            // The cast relies on both NumberValue and FixedSum being Printable.
            values.add(((Printable) value).getNumber());
        }
    }

    /**
     * A growable array of primitive doubles, so no boxing. It starts with 8 slots and doubles when
     * full, so the 9th add grows it to 16.
     */
    private static final class DoubleList {
        private double[] items = new double[8];
        private int count;

        void add(double value) {
            if (count == items.length) {
                double[] larger = new double[count * 2];
                System.arraycopy(items, 0, larger, 0, count);
                items = larger;
            }
            items[count++] = value;
        }

        double[] toArray() {
            // The copy is trimmed to count, so with no numbers the result is an empty array.
            double[] result = new double[count];
            System.arraycopy(items, 0, result, 0, count);
            return result;
        }
    }
}
