/*
 * Both methods return their argument cast to String, unchanged; a non-String throws
 * ClassCastException.
 */
package unnamed;

public class TagStrings {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
