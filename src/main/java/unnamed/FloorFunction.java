package unnamed;

/**
 * Rounds a number down, toward zero, to a multiple of the significance.
 */
public final class FloorFunction extends ArithmeticOp {

    @Override
    public double compute(double value, double significance) throws ErrorCodeException {
        if (significance == 0) {
            if (value == 0) {
                return 0;
            }
            throw new ErrorCodeException(TypeCode4.SEVEN);
        }
        if (value > 0 && significance < 0) {
            throw new ErrorCodeException(TypeCode4.THIRTY_SIX);
        }
        return Math.floor(value / significance) * significance;
    }
}
