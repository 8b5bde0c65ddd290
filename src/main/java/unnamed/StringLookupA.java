/*
 * All five methods return the argument cast to String with no change, so each gives the same
 * result for the same input; null stays null and a non-String throws ClassCastException.
 */
package unnamed;

public class StringLookupA {
    public static String copyStartString(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }

    public static String lookup(Object s) {
        return (String) s;
    }
}
