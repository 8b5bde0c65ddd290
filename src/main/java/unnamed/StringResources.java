/*
 * All four methods, j included, return the argument cast to String, unchanged; a non-String throws
 * ClassCastException.
 */
package unnamed;

public class StringResources {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }

    public static String getString(Object s) {
        return (String) s;
    }

    public static String j(Object s) {
        return (String) s;
    }
}
