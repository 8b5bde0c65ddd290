package unnamed;

/**
 * The reciprocal of a number; that of zero is the error of a division by zero.
 */
public final class InverseFunction extends UnaryFunction2 {

    @Override
    public double compute(double value) throws ErrorCodeException {
        if (value == 0.0) {
            throw new ErrorCodeException(TypeCode4.SEVEN);
        }
        return 1.0 / value;
    }
}
