package unnamed;

public class LabColor {
    public static String decode(Object s) {
        return (String) s;
    }
}
