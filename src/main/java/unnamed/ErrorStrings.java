package unnamed;

public class ErrorStrings {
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
