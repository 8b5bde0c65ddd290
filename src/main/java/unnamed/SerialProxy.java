package unnamed;

/**
 * Stands for an object in a serialized stream and gives the object back when read; the text decoders
 * stand beside it.
 */
public class SerialProxy implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private final Object target;

    public SerialProxy(Object target) {
        this.target = target;
    }

    private Object readResolve() {
        return target;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String j(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
