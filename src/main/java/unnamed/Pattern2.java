/*
 * decode, lookup, text and unmaskString each return their argument cast to String.
 */
package unnamed;

public class Pattern2 {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String lookup(Object s) {
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }

    public static String unmaskString(Object s) {
        return (String) s;
    }
}
