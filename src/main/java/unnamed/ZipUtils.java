package unnamed;

public class ZipUtils {
    public static String decodeString(Object s) {
        return (String) s;
    }
}
