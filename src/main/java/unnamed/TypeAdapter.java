package unnamed;

public class TypeAdapter<T> {
    public static String decode(Object s) {
        return (String) s;
    }
}
