package unnamed;

public class ErrorStrings2 {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String j(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
