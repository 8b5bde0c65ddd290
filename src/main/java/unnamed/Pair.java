/*
 * Holds two values fixed at construction, readable as key and value or as first and second, with
 * the same fields behind each pair of getters. The static methods only cast their argument to
 * String.
 */
package unnamed;

public class Pair<T, U> {
    private final T key;

    private final U value;

    public Pair(T key, U value) {
        this.key = key;
        this.value = value;
    }

    public T getKey() {
        return key;
    }

    public U getValue() {
        return value;
    }

    public T getFirst() {
        return key;
    }

    public U getSecond() {
        return value;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String prefix(Object s) {
        return (String) s;
    }
}
