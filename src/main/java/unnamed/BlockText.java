package unnamed;

public class BlockText {
    public static String create(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
