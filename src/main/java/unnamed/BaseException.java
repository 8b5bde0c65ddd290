package unnamed;

public class BaseException {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }

    public static String unmaskString(Object s) {
        return (String) s;
    }
}
