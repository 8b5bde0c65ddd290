package unnamed;

public class FieldLabels {
    public static String decode(Object s) {
        return (String) s;
    }
}
