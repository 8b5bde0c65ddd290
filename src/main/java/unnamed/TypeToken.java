package unnamed;

public class TypeToken<T> {
    public static String decode(Object s) {
        return (String) s;
    }
}
