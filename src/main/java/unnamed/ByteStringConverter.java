package unnamed;

public class ByteStringConverter {
    public static String decode(Object s) {
        return (String) s;
    }
}
