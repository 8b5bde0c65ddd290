package unnamed;

public class AttrNameDecoder {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String xorDecode(Object s) {
        return (String) s;
    }
}
