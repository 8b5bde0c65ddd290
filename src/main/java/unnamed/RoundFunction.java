package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds a number to a count of digits, halves away from zero.
 */
public final class RoundFunction extends ArithmeticOp {

    @Override
    public double compute(double value, double digits) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Double.toString(value)).setScale((int) digits, RoundingMode.HALF_UP).doubleValue();
    }
}
