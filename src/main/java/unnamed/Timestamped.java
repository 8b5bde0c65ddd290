package unnamed;

/** Something that carries a time, in milliseconds. */
public interface Timestamped {
    long getTime();

    static String decode(Object s) {
        return (String) s;
    }

    static String getMaxValue(Object s) {
        return (String) s;
    }

    static String lookup(Object s) {
        return (String) s;
    }
}
