package unnamed;

/**
 * The square of the difference of the two numbers.
 */
public final class DefaultHandler implements Handler {

    public double squareDifference(double x, double y) {
        double d = x - y;
        return d * d;
    }
}
