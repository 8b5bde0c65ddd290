/*
 * Each of the three methods returns its argument cast to String, unchanged; a non-String throws
 * ClassCastException.
 */
package unnamed;

public class CloseTag {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }

    public static String tag(Object s) {
        return (String) s;
    }
}
