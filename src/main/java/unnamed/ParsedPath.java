/*
 * Both methods return their argument cast to String, so a non-String argument throws
 * ClassCastException.
 */
package unnamed;

public class ParsedPath {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String unmaskString(Object s) {
        return (String) s;
    }
}
