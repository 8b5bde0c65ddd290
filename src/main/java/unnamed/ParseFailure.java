package unnamed;

public class ParseFailure {
    public static String create(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String describe(Object s) {
        return (String) s;
    }

    public static String message(Object s) {
        return (String) s;
    }
}
