package unnamed;

/**
 * An observed point (x, y) of a curve, with the weight that it has in a fit.
 */
public class Term {
    private final double weight;
    private final double x;
    private final double y;

    public Term(double weight, double x, double y) {
        this.weight = weight;
        this.x = x;
        this.y = y;
    }

    public double getWeight() {
        return weight;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
