package unnamed;

public class CropGeometry {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String xorDecode(Object s) {
        return (String) s;
    }
}
