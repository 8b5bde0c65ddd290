/*
 * Helpers that return their argument as a String, unchanged.
 */
package unnamed;

public class TextLookup {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String lookup(Object s) {
        return (String) s;
    }

    /**
     * Takes a String already, so it returns s and never throws.
     */
    public static String getString(String s) {
        return s;
    }
}
