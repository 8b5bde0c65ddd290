package unnamed;

public class HeaderInfo2 {
    public static String decode(Object s) {
        return (String) s;
    }
}
