/*
 * An unchecked exception for JSON text that can't be parsed or converted, carrying a message, a
 * cause or both.
 */
package unnamed;

/**
 * Thrown when a JSON text can't be parsed or converted.
 */
public class BannerStrings extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public BannerStrings(String message) {
        super(message);
    }

    public BannerStrings(String message, Throwable cause) {
        super(message, cause);
    }

    public BannerStrings(Throwable cause) {
        super(cause);
    }

    /**
     * Each of these four static methods returns its argument cast to String; anything else throws
     * ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
