package unnamed;

/**
 * Checks on single numbers of the maths classes.
 */
public final class MathChecks {

    private MathChecks() {
    }

    /** @throws IllegalNumberException if x is infinite or NaN */
    public static void checkFinite(double x) throws IllegalNumberException {
        if (Double.isInfinite(x) || Double.isNaN(x)) {
            throw new IllegalNumberException(LocalizedFormats.NOT_A_NUMBER, Double.valueOf(x));
        }
    }
}
