package unnamed;

/**
 * Rounds a number up, away from zero, to a multiple of the significance.
 */
public final class CeilingFunction extends ArithmeticOp {

    @Override
    public double compute(double value, double significance) throws ErrorCodeException {
        if (value > 0 && significance < 0) {
            throw new ErrorCodeException(TypeCode4.THIRTY_SIX);
        }
        if (value == 0 || significance == 0) {
            return 0;
        }
        return Math.ceil(value / significance) * significance;
    }
}
