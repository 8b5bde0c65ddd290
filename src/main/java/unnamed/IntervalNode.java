package unnamed;

public class IntervalNode<T> {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String j(Object s) {
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }
}
