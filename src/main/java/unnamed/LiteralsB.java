package unnamed;

public class LiteralsB {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeLiteral(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
