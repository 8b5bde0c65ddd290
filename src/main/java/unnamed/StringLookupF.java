package unnamed;

public class StringLookupF {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String lookup(Object s) {
        return (String) s;
    }
}
