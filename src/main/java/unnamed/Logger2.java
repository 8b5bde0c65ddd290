package unnamed;

public class Logger2 {
    public static String decode(Object s) {
        return (String) s;
    }
}
