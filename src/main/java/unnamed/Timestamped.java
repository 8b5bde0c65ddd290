package unnamed;

public class Timestamped {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String getMaxValue(Object s) {
        return (String) s;
    }

    public static String lookup(Object s) {
        return (String) s;
    }
}
