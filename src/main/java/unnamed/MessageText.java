/*
 * Each of the four methods returns its argument cast to String; a non-String argument throws
 * ClassCastException.
 */
package unnamed;

public class MessageText {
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
