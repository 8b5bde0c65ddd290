package unnamed;

public class Label2 {
    public static String decode(Object s) {
        return (String) s;
    }
}
