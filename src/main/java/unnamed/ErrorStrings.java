package unnamed;

/**
 * A Gauss rule: the integral of a function is the weighted sum of its values at the points of
 * the rule. Beside it, string methods that hand back their argument.
 */
public class ErrorStrings {
    private final double[] points;
    private final double[] weights;

    /**
     * @param points the points of the rule, in strictly rising order
     * @param weights the weight of each point
     * @throws IllegalArgumentException if the arrays differ in length or the points do not rise
     */
    public ErrorStrings(double[] points, double[] weights) {
        if (points.length != weights.length) {
            throw new IllegalArgumentException(points.length + " != " + weights.length);
        }
        for (int i = 1; i < points.length; i++) {
            if (points[i] <= points[i - 1]) {
                throw new IllegalArgumentException(points[i] + " <= " + points[i - 1]);
            }
        }
        this.points = points.clone();
        this.weights = weights.clone();
    }

    /** The weighted sum of the function's values at the points, with compensated summation. */
    public double integrate(UnaryDoubleFunction f) {
        double s = 0;
        double c = 0;
        for (int i = 0; i < points.length; i++) {
            final double y = weights[i] * f.evaluate(points[i]) - c;
            final double t = s + y;
            c = (t - s) - y;
            s = t;
        }
        return s;
    }

    public int getNumberOfPoints() {
        return points.length;
    }

    public double getPoint(int index) {
        return points[index];
    }

    public double getWeight(int index) {
        return weights[index];
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String format(Object s) {
        return (String) s;
    }
}
