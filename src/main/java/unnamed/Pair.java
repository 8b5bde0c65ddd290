package unnamed;

public class Pair<T, U> {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String prefix(Object s) {
        return (String) s;
    }
}
