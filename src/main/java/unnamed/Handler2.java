package unnamed;

/** Maps the variables of an expression by name to the values they stand for. */
public abstract class Handler2<V> {
    public abstract V get(String name);

    public abstract V put(String name, V value);

    public static String decode(Object s) {
        return (String) s;
    }
}
