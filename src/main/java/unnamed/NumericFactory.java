package unnamed;

/**
 * Makes the numbers of the file formats from plain values: a rational of ints nearest to a double.
 */
public final class NumericFactory {

    private static final double TOLERANCE = 1e-8;

    private NumericFactory() {
    }

    /** The fraction nearest to the value, from its continued fraction, with numerator and denominator within int range. */
    public static Fraction fromDouble(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new NumberFormatException(String.valueOf(value));
        }
        long sign = value < 0 ? -1 : 1;
        double x = Math.abs(value);
        if (x >= Integer.MAX_VALUE) {
            return new Fraction((int) (sign * Integer.MAX_VALUE), 1);
        }
        long prevNum = 1, num = (long) Math.floor(x);
        long prevDen = 0, den = 1;
        double rest = x - Math.floor(x);
        while (Math.abs(x - (double) num / den) > TOLERANCE * x && rest > 0) {
            double inverse = 1.0 / rest;
            long term = (long) Math.floor(inverse);
            long nextNum = term * num + prevNum;
            long nextDen = term * den + prevDen;
            if (nextNum > Integer.MAX_VALUE || nextDen > Integer.MAX_VALUE) {
                break;
            }
            prevNum = num;
            prevDen = den;
            num = nextNum;
            den = nextDen;
            rest = inverse - term;
        }
        return Fraction.of(sign * num, den);
    }
}
