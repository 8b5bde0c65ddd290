package unnamed;

public class StringCodec {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String unmaskString(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
