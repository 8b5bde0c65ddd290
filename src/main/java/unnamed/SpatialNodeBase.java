package unnamed;

public class SpatialNodeBase {
    public static String decode(Object s) {
        return (String) s;
    }
}
