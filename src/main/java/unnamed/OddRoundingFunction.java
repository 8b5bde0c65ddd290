package unnamed;

/**
 * A number rounded away from zero to the next odd integer.
 */
public final class OddRoundingFunction extends UnaryFunction2 {

    @Override
    public double compute(double value) {
        if (value == 0.0) {
            return 1.0;
        }
        double magnitude = Math.ceil(Math.abs(value));
        if (magnitude % 2 == 0) {
            magnitude += 1;
        }
        return value < 0 ? -magnitude : magnitude;
    }
}
