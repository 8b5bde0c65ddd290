package unnamed;

public class MessageStrings {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }

    public static String getMessage(Object s) {
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }
}
