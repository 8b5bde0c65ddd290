package unnamed;

/**
 * A boolean function of a formula that folds the booleans of all its arguments, such as AND
 * and OR: blanks and texts in references are skipped, and at least one boolean is needed.
 */
public abstract class BinaryBoolOp implements Function2 {

    /** @return the result before any argument is folded in */
    public abstract boolean identity();

    /** @return the result so far folded with one more boolean */
    public abstract boolean combine(boolean cumulative, boolean value);

    public final Value apply(Value[] args, int row, int column) {
        if (args.length < 1) {
            return TypeCode4.FIFTEEN;
        }
        try {
            boolean result = identity();
            boolean found = false;
            for (Value arg : args) {
                if (arg instanceof Limit) {
                    Limit area = (Limit) arg;
                    for (int r = 0; r < area.getHeight(); r++) {
                        for (int c = 0; c < area.getWidth(); c++) {
                            Boolean b = FunctionUtils.asBoolean(area.getRelativeValue(r, c), true);
                            if (b != null) {
                                result = combine(result, b.booleanValue());
                                found = true;
                            }
                        }
                    }
                    continue;
                }
                Boolean b;
                if (arg instanceof ShapeFactory) {
                    b = FunctionUtils.asBoolean(((ShapeFactory) arg).getBase(), true);
                } else {
                    b = FunctionUtils.asBoolean(arg, false);
                }
                if (b != null) {
                    result = combine(result, b.booleanValue());
                    found = true;
                }
            }
            if (!found) {
                throw new ErrorCodeException(TypeCode4.FIFTEEN);
            }
            return BooleanConstant.of(result);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }

    /** The function that gives true. */
    public static final Function2 ENTRY_A = new VarargsFunction() {
        public Value at(int row, int column) {
            return BooleanConstant.TRUE;
        }
    };

    /** The function that gives false. */
    public static final Function2 ENTRY_C = new VarargsFunction() {
        public Value at(int row, int column) {
            return BooleanConstant.FALSE;
        }
    };

    /** Whether all the booleans are true. */
    public static final Function2 ENTRY_B_2 = new BinaryBoolOp() {
        public boolean identity() {
            return true;
        }

        public boolean combine(boolean cumulative, boolean value) {
            return cumulative && value;
        }
    };

    /** Whether any of the booleans is true. */
    public static final Function2 ENTRY_K = new OrOp();

    /** The opposite of a boolean; a blank counts as false. */
    public static final Function2 ENTRY_B = new AbstractCombiner() {
        public Value combineOne(int row, int column, Value arg) {
            try {
                Boolean b = FunctionUtils.asBoolean(FunctionUtils.getSingleValue(arg, row, column), false);
                return BooleanConstant.of(b == null || !b.booleanValue());
            } catch (ErrorCodeException e) {
                return e.getErrorCode();
            }
        }
    };
}
