package unnamed;

public class SeparatorTextLookup {
    public static String decode(Object s) {
        return (String) s;
    }
}
