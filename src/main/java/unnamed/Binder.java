package unnamed;

/**
 * A property of a source object of type {@code S} with a value of type {@code V}: it reads and
 * writes the value on a given source and tells its {@link Listener3}s when the value or its state
 * changes.
 */
public abstract class Binder<S, V> {
    public abstract Class<? extends V> getValueType(S source);

    public abstract V getValue(S source);

    public abstract void setValue(S source, V value);

    public abstract boolean isReadable(S source);

    public abstract boolean isWriteable(S source);

    public abstract void addListener(S source, Listener3 listener);

    public abstract void removeListener(S source, Listener3 listener);

    public abstract Listener3[] getListeners(S source);

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
