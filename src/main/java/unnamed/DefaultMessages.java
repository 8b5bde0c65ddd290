package unnamed;

public class DefaultMessages {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String localize(Object s) {
        return (String) s;
    }
}
