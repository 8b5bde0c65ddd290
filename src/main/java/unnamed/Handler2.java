package unnamed;

public class Handler2 {
    public static String decode(Object s) {
        return (String) s;
    }
}
