package unnamed;

public class Vector34 {
    public static String decode(Object s) {
        return (String) s;
    }
}
