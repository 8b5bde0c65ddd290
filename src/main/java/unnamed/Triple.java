package unnamed;

public class Triple {
    public static String xorString(Object s) {
        return (String) s;
    }
}
