package unnamed;

public class ArgumentMessages {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }
}
