package unnamed;

public class EmptyMessages {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }

    public static String localize(Object s) {
        return (String) s;
    }
}
