package unnamed;

/**
 * The elementary functions that the decompositions and scalars call.
 */
public final class MathOps {

    private MathOps() {
    }

    public static double abs(double x) {
        return Math.abs(x);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    public static double sqrt(double x) {
        return Math.sqrt(x);
    }

    public static double hypot(double x, double y) {
        return Math.hypot(x, y);
    }
}
