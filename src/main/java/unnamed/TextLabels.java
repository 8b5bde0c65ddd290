package unnamed;

public class TextLabels<T> {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }

    public static String j(Object s) {
        return (String) s;
    }
}
