package unnamed;

/**
 * Turns the arguments of a formula function into plain values: a reference into the value of
 * its cell, an area into the cell that meets the row or column of the formula, and a value into
 * a number, an integer, a text or a boolean.
 */
public final class FunctionUtils {

    private FunctionUtils() {
    }

    /**
     * @return the single value of the argument, seen from the cell of the formula
     * @throws ErrorCodeException where the value is an error, or an area meets no such cell
     */
    public static Value getSingleValue(Value arg, int row, int column) throws ErrorCodeException {
        Value result;
        if (arg instanceof ShapeFactory) {
            result = ((ShapeFactory) arg).getBase();
        } else if (arg instanceof Limit) {
            result = chooseSingleElement((Limit) arg, row, column);
        } else {
            result = arg;
        }
        if (result instanceof TypeCode4) {
            throw new ErrorCodeException((TypeCode4) result);
        }
        return result;
    }

    private static Value chooseSingleElement(Limit area, int row, int column) throws ErrorCodeException {
        if (area.isBounded()) {
            if (area.isOpenEnded()) {
                return area.getRelativeValue(0, 0);
            }
            if (row < area.getFirstRow() || row > area.getLastRow()) {
                throw new ErrorCodeException(TypeCode4.FIFTEEN);
            }
            return area.getRelativeValue(row - area.getFirstRow(), 0);
        }
        if (!area.isOpenEnded()) {
            if (area.contains(row, column)) {
                return area.getRelativeValue(row - area.getFirstRow(), column - area.getFirstColumn());
            }
            throw new ErrorCodeException(TypeCode4.FIFTEEN);
        }
        if (column < area.getFirstColumn() || column > area.getLastColumn()) {
            throw new ErrorCodeException(TypeCode4.FIFTEEN);
        }
        return area.getRelativeValue(0, column - area.getFirstColumn());
    }

    public static Value resolveSingleValue(Value arg, int row, int column) throws ErrorCodeException {
        return getSingleValue(arg, row, column);
    }

    public static Value resolveValue(Value arg, int row, int column) throws ErrorCodeException {
        return getSingleValue(arg, row, column);
    }

    public static Value resolve(Value arg, int row, int column) throws ErrorCodeException {
        return getSingleValue(arg, row, column);
    }

    public static Value apply(Value arg, int row, int column) throws ErrorCodeException {
        return getSingleValue(arg, row, column);
    }

    public static Value evaluate(Value arg, int row, int column) throws ErrorCodeException {
        return getSingleValue(arg, row, column);
    }

    public static Value evaluateArg(Value arg, int row, int column) throws ErrorCodeException {
        return getSingleValue(arg, row, column);
    }

    public static Value evaluateArgument(Value arg, int row, int column) throws ErrorCodeException {
        return getSingleValue(arg, row, column);
    }

    public static Value subRange(Value arg, int row, int column) throws ErrorCodeException {
        return getSingleValue(arg, row, column);
    }

    /**
     * @return the number of a value: 0 for a blank, the number of a number or boolean, the
     *         number a text reads as
     * @throws ErrorCodeException where a text reads as no number
     */
    public static double toDouble(Value value) throws ErrorCodeException {
        if (value == BlankValue.INSTANCE || value == EmptyValue.INSTANCE) {
            return 0.0;
        }
        if (value instanceof Printable) {
            return ((Printable) value).getNumber();
        }
        if (value instanceof StringValue) {
            Double number = parseDouble(((StringValue) value).getValue());
            if (number == null) {
                throw new ErrorCodeException(TypeCode4.FIFTEEN);
            }
            return number.doubleValue();
        }
        throw new RuntimeException(value.getClass().getName());
    }

    public static double coerceToDouble(Value value) throws ErrorCodeException {
        return toDouble(value);
    }

    public static double coerceValueToDouble(Value value) throws ErrorCodeException {
        return toDouble(value);
    }

    /** @return the number of a value, rounded down to an integer */
    public static int toInt(Value value) throws ErrorCodeException {
        if (value == BlankValue.INSTANCE || value == EmptyValue.INSTANCE) {
            return 0;
        }
        return (int) Math.floor(toDouble(value));
    }

    public static int coerceValueToInt(Value value) throws ErrorCodeException {
        return toInt(value);
    }

    /** @return the text of a value: empty for a blank */
    public static String toText(Value value) {
        if (value instanceof Describable) {
            return ((Describable) value).getName2();
        }
        if (value == BlankValue.INSTANCE || value == EmptyValue.INSTANCE) {
            return "";
        }
        throw new IllegalArgumentException(value.getClass().getName());
    }

    /** @return the number a text reads as, or null where it reads as none */
    public static Double parseDouble(String text) {
        String trimmed = text.trim();
        if (trimmed.length() < 1) {
            return null;
        }
        for (int i = 0; i < trimmed.length(); i++) {
            char ch = trimmed.charAt(i);
            if (Character.isLetter(ch) && ch != 'e' && ch != 'E') {
                return null;
            }
        }
        try {
            return Double.valueOf(trimmed);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * @return the boolean of a value, or null for a blank, or for a text where texts count as
     *         blanks
     * @throws ErrorCodeException for an error, a text that reads as no boolean, or a number that
     *         is not a number
     */
    public static Boolean asBoolean(Value value, boolean textsAsBlanks) throws ErrorCodeException {
        if (value == null || value == BlankValue.INSTANCE || value == EmptyValue.INSTANCE) {
            return null;
        }
        if (value instanceof BooleanConstant) {
            return Boolean.valueOf(((BooleanConstant) value).getValue());
        }
        if (value instanceof StringValue) {
            if (textsAsBlanks) {
                return null;
            }
            Boolean b = BooleanParser.parse(((StringValue) value).getValue());
            if (b == null) {
                throw new ErrorCodeException(TypeCode4.FIFTEEN);
            }
            return b;
        }
        if (value instanceof Printable) {
            double d = ((Printable) value).getNumber();
            if (Double.isNaN(d)) {
                throw new ErrorCodeException(TypeCode4.FIFTEEN);
            }
            return Boolean.valueOf(d != 0);
        }
        if (value instanceof TypeCode4) {
            throw new ErrorCodeException((TypeCode4) value);
        }
        throw new RuntimeException(value.getClass().getName());
    }

    public static Boolean toBoolean(Value value, boolean textsAsBlanks) throws ErrorCodeException {
        return asBoolean(value, textsAsBlanks);
    }

    public static Value slice(Value arg, int row, int column) throws ErrorCodeException {
        return getSingleValue(arg, row, column);
    }

    public static void checkFinite(double value) throws ErrorCodeException {
        AbstractFunction.checkFinite(value);
    }
}
