package unnamed;

public class Checks {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String describe(Object s) {
        return (String) s;
    }
}
