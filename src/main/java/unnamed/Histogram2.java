package unnamed;

public class Histogram2<T> {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeLiteral(Object s) {
        return (String) s;
    }
}
