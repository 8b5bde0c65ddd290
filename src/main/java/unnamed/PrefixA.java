package unnamed;

public class PrefixA {
    /**
     * The easing curve of {@link NodeVectorGenerator} on [-2, 0]: from -1 at -2 rising to 0 at 0, flattening
     * towards the end.
     */
    public static double evaluate(double x) {
        double half = x / 2;
        return half * half * half;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
