package unnamed;

/**
 * The arithmetic operators of a formula: each takes two numbers.
 */
public final class BinaryOp2 {

    /** Adds. */
    public static final Function2 CONST_OP = new ArithmeticOp() {
        public double compute(double left, double right) {
            return left + right;
        }
    };

    /** Divides, the division by zero an error. */
    public static final Function2 SEPARATOR_OP = new ArithmeticOp() {
        public double compute(double left, double right) throws ErrorCodeException {
            if (right == 0.0) {
                throw new ErrorCodeException(TypeCode4.SEVEN);
            }
            return left / right;
        }
    };

    /** Multiplies. */
    public static final Function2 LONG_OP = new ArithmeticOp() {
        public double compute(double left, double right) {
            return left * right;
        }
    };

    /** Raises to a power. */
    public static final Function2 FLOAT_OP = new ArithmeticOp() {
        public double compute(double left, double right) {
            return Math.pow(left, right);
        }
    };

    /** Subtracts. */
    public static final Function2 DOUBLE_OP = new ArithmeticOp() {
        public double compute(double left, double right) {
            return left - right;
        }
    };

    private BinaryOp2() {
    }
}
