/*
 * Static helpers that each return their argument cast to String, unchanged: null stays null, and
 * any non-String argument throws ClassCastException, whichever helper is called.
 */
package unnamed;

public interface TextDecoder {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String decodeText(Object s) {
        return (String) s;
    }

    public static String j(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }

    public static String xorReverse(Object s) {
        return (String) s;
    }
}
