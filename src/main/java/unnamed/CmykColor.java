package unnamed;

public class CmykColor {
    public static String decodeString(Object s) {
        return (String) s;
    }
}
