/*
 * Each method returns its argument cast to String, so null comes back as null and other types
 * fail.
 */
package unnamed;

public class Markup {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String symbol(Object s) {
        return (String) s;
    }
}
