/*
 * Provides the least and greatest formula functions, both served by one private class that differs
 * only in its flag. Each argument is either an area, whose cells are all scanned, or a single
 * value, possibly reached through a reference. Each value is turned into a number or skipped, and
 * an error value met along the way stops the scan and becomes the result. With no number found the
 * result is 0.
 */
package unnamed;

/**
 * The greatest and the least of the values of the arguments, where booleans count as 1 and 0,
 * and texts in references as 0.
 */
public final class QuadFunction {

    /** The least. */
    public static final Function2 ENTRY_A = new Extreme(false);

    /** The greatest. */
    public static final Function2 ENTRY_B = new Extreme(true);

    private QuadFunction() {
    }

    private static final class Extreme implements Function2 {
        private final boolean greatest;

        Extreme(boolean greatest) {
            this.greatest = greatest;
        }

        public Value apply(Value[] args, int row, int column) {
            // Starting at the opposite infinity means the first number always replaces it; for the
            // greatest, -inf then 3 gives 3.
            double result = greatest ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
            // Separates no numbers seen from a real result, so empty arguments give 0 and not an
            // infinity.
            boolean found = false;
            try {
                for (Value arg : args) {
                    if (arg instanceof Limit) {
                        Limit area = (Limit) arg;
                        for (int r = 0; r < area.getHeight(); r++) {
                            for (int c = 0; c < area.getWidth(); c++) {
                                // Cells of an area count as referenced, so text in them counts as
                                // 0 and is not parsed.
                                Double d = toNumber(area.getRelativeValue(r, c), true);
                                if (d != null) {
                                    result = pick(result, d.doubleValue());
                                    found = true;
                                }
                            }
                        }
                    } else {
                        // A reference is unwrapped to its base value; its text counts as 0, while
                        // text given directly must parse as a number.
                        boolean referenced = arg instanceof ShapeFactory;
                        Value value = referenced ? ((ShapeFactory) arg).getBase() : arg;
                        Double d = toNumber(value, referenced);
                        if (d != null) {
                            result = pick(result, d.doubleValue());
                            found = true;
                        }
                    }
                }
            } catch (ErrorCodeException e) {
                return e.getErrorCode();
            }
            return new NumberValue(found ? result : 0.0);
        }

        private double pick(double a, double b) {
            return greatest ? Math.max(a, b) : Math.min(a, b);
        }

        /**
         * Returns null for kinds of value that are skipped; an error value is thrown so that apply
         * returns its code.
         */
        private static Double toNumber(Value value, boolean referenced) throws ErrorCodeException {
            if (value instanceof TypeCode4) {
                throw new ErrorCodeException((TypeCode4) value);
            }
            // True counts as 1 and false as 0.
            if (value instanceof BooleanConstant) {
                return ((BooleanConstant) value).getValue() ? 1.0 : 0.0;
            }
            if (value instanceof StringValue) {
                if (referenced) {
                    return 0.0;
                }
                // Direct text such as "2.5" gives 2.5; text that does not parse raises the error
                // code FIFTEEN.
                Double d = FunctionUtils.parseDouble(((StringValue) value).getValue());
                if (d == null) {
                    throw new ErrorCodeException(TypeCode4.FIFTEEN);
                }
                return d;
            }
            if (value instanceof Printable) {
                return ((Printable) value).getNumber();
            }
            return null;
        }
    }
}
